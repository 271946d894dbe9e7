/*
 * Reads and writes the id and name of a Ranking.OnLeague, both required strings. fromJson fills
 * them by selectName index in any order and throws NullPointerException when either is missing,
 * and toJson writes id and then name.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object IdNameAdapter4 : Adapter<Ranking.OnLeague> {
    /**
     * Index 0 is id and index 1 is name in fromJson's branches, so this order must stay in step
     * with them.
     */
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
