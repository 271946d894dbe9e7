/*
 * Converts the competition league divisions query's data between JSON and
 * CompetitionLeagueDivisionsQuery.Data, handing the "competitionLeague" object to
 * TypenameAndFieldsAdapter2 wrapped in Adapters.nullable.
 */
package app.graphql.adapters

import app.graphql.CompetitionLeagueDivisionsQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object CompetitionLeagueAdapter2 : Adapter<CompetitionLeagueDivisionsQuery.Data> {
    val RESPONSE_NAMES = listOf("competitionLeague")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompetitionLeagueDivisionsQuery.Data {
        var competitionLeague: CompetitionLeagueDivisionsQuery.CompetitionLeague? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // There is no !! check after the loop, so a missing or null "competitionLeague"
                // leaves the variable null and the Data is still built with null rather than
                // throwing.
                0 -> competitionLeague = Adapters.nullable(Adapters.obj(TypenameAndFieldsAdapter2, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CompetitionLeagueDivisionsQuery.Data(
                competitionLeague = competitionLeague
        )
    }

    /**
     * The key is written even when competitionLeague is null, and the nullable wrapper then
     * handles the null value.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CompetitionLeagueDivisionsQuery.Data) {
        writer.name("competitionLeague")
        Adapters.nullable(Adapters.obj(TypenameAndFieldsAdapter2, true)).toJson(writer, customScalarAdapters, value.competitionLeague)
    }
}
