/*
 * Reads and writes CompetitionLeaguesQuery.CompetitionLeague in two parts. "__typename" is handled
 * here through d_2.a, and the competitionLeague part is delegated to CompetitionLeagueAdapter2 on
 * the same writer or reader. The read loop recognizes only index 0, and any other index ends it,
 * leaving the remaining content to the delegate.
 */
package app.graphql.adapters

import app.graphql2.CompetitionLeagueAdapter2
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.CompetitionLeaguesQuery

object TypenameAdapter4 : b_2<CompetitionLeaguesQuery.CompetitionLeague> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: CompetitionLeaguesQuery.CompetitionLeague) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        // competitionLeague gets no key of its own. CompetitionLeagueAdapter2 writes straight into
        // the object that already holds "__typename", which is the same level that fromJson reads
        // it back from in b.
        CompetitionLeagueAdapter2.toJson(writer, customScalarAdapters, value.competitionLeague)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): CompetitionLeaguesQuery.CompetitionLeague {
        var _typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Comes after the loop, so CompetitionLeagueAdapter2 reads from the same reader that already
        // consumed "__typename".
        reader.d()
        val _competitionLeague = CompetitionLeagueAdapter2.fromJson(reader, customScalarAdapters)
        // typename is required; competitionLeague is passed through as CompetitionLeagueAdapter2 returned
        // it.
        return CompetitionLeaguesQuery.CompetitionLeague(
            __typename = _typename!!,
            competitionLeague = _competitionLeague
        )
    }
}
