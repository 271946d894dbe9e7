package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Maps an object with a string id and name to Ranking.OnLeague. Both fields are required.
 */
object IdNameAdapter4 : Adapter<Ranking.OnLeague> {
    val responseNames = listOf("id", "name")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): Ranking.OnLeague {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // A missing id or name is still null here and !! throws. StringAdapter already
                    // refuses a JSON null value while reading.
                    return Ranking.OnLeague(
                            id = id!!,
                            name = name!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Ranking.OnLeague
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
