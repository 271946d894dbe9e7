/*
 * Reads and writes CompetitionLeaguesQuery.Data, whose only field is the list competitionLeagues.
 * Each element goes through TypenameAdapter4, and b and a wrap that adapter in the same i9.d_2.c
 * and i9.d_2.a calls.
 */
package app.graphql.adapters

import app.graphql.CompetitionLeaguesQuery

@Suppress("Unused")
object CompetitionLeaguesDataAdapter :
    i9.b_2<app.graphql.CompetitionLeaguesQuery.Data> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.CompetitionLeaguesQuery.Data {
        var _competitionLeagues: kotlin.collections.List<app.graphql.CompetitionLeaguesQuery.CompetitionLeague>? = null
        // The loop keeps assigning while G0 with RESPONSE_NAMES gives 0. Any other result ends it,
        // including one the when does not list.
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _competitionLeagues =
                    i9.d_2.a(i9.d_2.c(TypenameAdapter4, true))
                        .b(reader, customScalarAdapters) as kotlin.collections.List<app.graphql.CompetitionLeaguesQuery.CompetitionLeague>
                else -> break
            }
        }
        // competitionLeagues is asserted, so a response without it fails here with a
        // NullPointerException instead of giving an empty list.
        return CompetitionLeaguesQuery.Data(
            competitionLeagues = _competitionLeagues!!
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.CompetitionLeaguesQuery.Data
    ) {
        writer.W("competitionLeagues")
        i9.d_2.a(i9.d_2.c(TypenameAdapter4, true))
            .a(writer, customScalarAdapters, value.competitionLeagues)
    }

    val RESPONSE_NAMES: List<String> = listOf("competitionLeagues")
}
