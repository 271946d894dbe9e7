/*
 * Converts UserInfo.PeriodCompetitionDivision to and from its two fields, handing the league to
 * RankedNameAdapter and the division to LogoAdapter4. The read and write sides wrap each nested
 * adapter the same way, so a change on one side must be made on the other.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object CompetitionAdapter2 : b_2<UserInfo.PeriodCompetitionDivision> {
  val RESPONSE_NAMES = listOf(
          "competitionLeague",
          "competitionDivision")

  override fun a(writer: h_2, customScalarAdapters: q_2, value: UserInfo.PeriodCompetitionDivision) {
    writer.W("competitionLeague")
    d_2.c(RankedNameAdapter, false).a(writer, customScalarAdapters, value.competitionLeague)
    writer.W("competitionDivision")
    d_2.c(LogoAdapter4, false).a(writer, customScalarAdapters, value.competitionDivision)
  }

  override fun b(reader: g_2, customScalarAdapters: q_2): UserInfo.PeriodCompetitionDivision {
    var competitionLeague: UserInfo.CompetitionLeague? = null
    var competitionDivision: UserInfo.CompetitionDivision? = null

    while(true) {
      // Branches 0 and 1 follow the RESPONSE_NAMES positions, and any other result stops reading.
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> competitionLeague = d_2.c(RankedNameAdapter, false).b(reader, customScalarAdapters)
        1 -> competitionDivision = d_2.c(LogoAdapter4, false).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Both fields are required, so a missing one makes the !! throw NullPointerException.
    return UserInfo.PeriodCompetitionDivision(
      competitionLeague = competitionLeague!!,
      competitionDivision = competitionDivision!!
    )
  }
}
