/*
 * Converts UserSquadRankingFragment.PeriodCompetitionDivision, a wrapper around one
 * competitionDivision object, by handing that object to LogoAdapter5. On both the write and the
 * read side, LogoAdapter5 is wrapped with d_2.c and false.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object CompetitionDivisionAdapter7 :
    b_2<UserSquadRankingFragment.PeriodCompetitionDivision> {
    override fun a(
        writer: h_2, customScalarAdapters: q_2,
        value: UserSquadRankingFragment.PeriodCompetitionDivision
    ) {
        writer.W("competitionDivision")
        d_2.c(LogoAdapter5, false).a(
            writer,
            customScalarAdapters,
            value.competitionDivision
        )
    }


    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): UserSquadRankingFragment.PeriodCompetitionDivision {
        var __competitionDivision: UserSquadRankingFragment.CompetitionDivision? = null
        while (true) {
            // Only index 0 is handled, so any other G0 result ends the loop, and a repeated index
            // overwrites the earlier value.
            if (reader.G0(RESPONSE_KEYS) == 0) {
                __competitionDivision =
                    d_2.c(LogoAdapter5, false).b(reader, customScalarAdapters)
            } else {
                break
            }
        }
        // competitionDivision is required; if index 0 never arrived, !! throws
        // NullPointerException.
        return UserSquadRankingFragment.PeriodCompetitionDivision(competitionDivision = __competitionDivision!!)
    }


    val RESPONSE_KEYS = listOf(
        "competitionDivision",
    )
}
