package app.graphql2

import app.graphql.api.Adapter2
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

object NameAdapter3: Adapter2<CompetitionLeagueFragment.Name> {
    val FIELD_NAMES = listOf("name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionLeagueFragment.Name {
        var name: String? = null

        loop@ while (true) {
            // Index 0 is "name"; every other result ends the loop.
            when(reader.selectName(FIELD_NAMES)) {
                0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // name is required: a missing field throws NullPointerException.
        return CompetitionLeagueFragment.Name(name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionLeagueFragment.Name) {
        // Only the field is written, with no object start or end; the caller frames the object.
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
