/*
 * Reads and writes the period competition infos. Its single periodCompetitionDivision field goes
 * to NextDivisionAdapter wrapped in d_2.b. b and a use the same wrapped adapter, so both
 * directions agree on how the field is encoded.
 */
package app.graphql.adapters

import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object PeriodDivisionAdapter : b_2<UserNextCompetitionLeagueRewardAndroidQuery.PeriodCompetitionInfos> {
  val RESPONSE_NAMES = listOf("periodCompetitionDivision")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      UserNextCompetitionLeagueRewardAndroidQuery.PeriodCompetitionInfos {
    var periodCompetitionDivision: UserNextCompetitionLeagueRewardAndroidQuery.PeriodCompetitionDivision? =
        null
    loop@ while (true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> periodCompetitionDivision = d_2.b(d_2.c(NextDivisionAdapter, false)).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Unlike most fields in these adapters, periodCompetitionDivision is passed without !!, so it
    // reaches PeriodCompetitionInfos as null when index 0 never came up.
    return UserNextCompetitionLeagueRewardAndroidQuery.PeriodCompetitionInfos(
        periodCompetitionDivision = periodCompetitionDivision
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    `value`: UserNextCompetitionLeagueRewardAndroidQuery.PeriodCompetitionInfos
  ) {
    writer.W("periodCompetitionDivision")
    d_2.b(d_2.c(NextDivisionAdapter, false)).a(writer, customScalarAdapters, value.periodCompetitionDivision)
  }
}
