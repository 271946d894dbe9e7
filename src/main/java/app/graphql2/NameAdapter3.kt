/*
 * Converts CompetitionLeagueFragment.NextCompetitionLeague to and from JSON; its single name
 * string goes through Adapters.stringAdapter each way.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object NameAdapter3: Adapter2<CompetitionLeagueFragment.NextCompetitionLeague> {
    val FIELD_NAMES = listOf("name")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionLeagueFragment.NextCompetitionLeague {
        var name: String? = null

        // Only index 0, for name, is handled; any other result of selectName ends the loop.
        loop@ while (true) {
            when(reader.selectName(FIELD_NAMES)) {
                0 -> name = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // name is required, so its absence makes !! throw.
        return CompetitionLeagueFragment.NextCompetitionLeague(name!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionLeagueFragment.NextCompetitionLeague) {
        writer.name("name")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
