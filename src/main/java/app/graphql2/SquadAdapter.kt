package app.graphql2

import com.apollographql.apollo3.api.Adapter as Adapter2
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SquadAdapter: Adapter2<Friend.PublicSquad> {
    val FIELD_NAMES = listOf("squad")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.PublicSquad {
        var squad: Friend.SquadRef? = null
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // squad is read as a nested object by PublicIdAdapter4 with obj's flag false,
                // matching toJson.
                0 -> squad = Adapters.obj(PublicIdAdapter4, false)
                    .fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // squad is required: a missing field throws NullPointerException.
        return Friend.PublicSquad(squad!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friend.PublicSquad) {
        writer.name("squad")
        Adapters.obj(PublicIdAdapter4, false)
            .toJson(writer, customScalarAdapters, value.squad)
    }
}
