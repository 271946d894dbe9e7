/*
 * Converts NextPeriodCompetitionDivision to and from two keyed entries: an Int nbPlayerPoint and a
 * CompetitionDivision handled by LogoAdapter through the alias CompetitionDivisionAdapter. Writing
 * emits them in keys order; reading accepts them by index and stops at the first index other than
 * 0 or 1.
 */
package app.graphql2

import app.graphql2.UserPeriodCompetitionLeague.CompetitionDivision
import app.graphql2.UserPeriodCompetitionLeague.NextPeriodCompetitionDivision
import app.graphql2.LogoAdapter as CompetitionDivisionAdapter

object PlayerPointAdapter : i9.b_2<NextPeriodCompetitionDivision> {
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: NextPeriodCompetitionDivision) {
        writer.W("nbPlayerPoint")
        i9.d_2.b.a(writer, customScalarAdapters, value.nbPlayerPoint)
        writer.W("competitionDivision")
        i9.d_2.c(CompetitionDivisionAdapter, false).a(writer, customScalarAdapters, value.competitionDivision)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): NextPeriodCompetitionDivision {
        var nbPlayerPoint: Int? = null
        var competitionDivision: CompetitionDivision? = null
        while (true) {
            when (reader.G0(keys)) {
                0 -> nbPlayerPoint = i9.d_2.b.b(reader, customScalarAdapters)
                1 -> competitionDivision = i9.d_2.c(CompetitionDivisionAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required; if either never appeared, its !! throws NullPointerException
        // instead of returning a partial object.
        return NextPeriodCompetitionDivision(
            nbPlayerPoint = nbPlayerPoint!!,
            competitionDivision = competitionDivision!!
        )
    }

    val keys = listOf(
        "nbPlayerPoint",
        "competitionDivision"
    )
}
