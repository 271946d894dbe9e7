/*
 * Writes and reads LeagueRanking.PeriodCompetitionDivision as an object with the single field
 * competitionDivision. Its nested value goes through i9.d_2.c(LogoAdapter2, false) in both a and
 * b.
 */
package app.graphql2

object CompetitionDivisionAdapter2 : i9.b_2<LeagueRanking.PeriodCompetitionDivision> {
    val COMPETITION_FIELDS: List<String> = listOf(
        "competitionDivision"
    )
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: LeagueRanking.PeriodCompetitionDivision) {
        writer.W("competitionDivision")
        i9.d_2.c(LogoAdapter2, false).a(writer, customScalarAdapters, value.competitionDivision)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): LeagueRanking.PeriodCompetitionDivision {
        var competitionDivision: LeagueRanking.CompetitionDivision? = null

        while (true) {
            // Only case 0 stores a value, and a repeat overwrites it. Any other result ends the
            // loop, and if case 0 never occurred the !! below throws NullPointerException.
            when (reader.G0(COMPETITION_FIELDS)) {
                0 -> competitionDivision = i9.d_2.c(LogoAdapter2, false).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return LeagueRanking.PeriodCompetitionDivision(
            competitionDivision = competitionDivision!!
        )
    }
}
