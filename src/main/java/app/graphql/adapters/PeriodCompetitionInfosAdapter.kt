/*
 * Maps the UserMe of UserNextCompetitionLeagueRewardAndroidQuery to and from its one field,
 * periodCompetitionInfos. In both b and a, that field's contents go through PeriodDivisionAdapter,
 * wrapped by d_2.c and then by d_2.b.
 */
package app.graphql.adapters

import app.graphql.UserNextCompetitionLeagueRewardAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object PeriodCompetitionInfosAdapter : b_2<UserNextCompetitionLeagueRewardAndroidQuery.UserMe> {
    val RESPONSE_NAMES: List<String> = listOf("periodCompetitionInfos")

    override fun b(reader: g_2, customScalarAdapters: q_2): UserNextCompetitionLeagueRewardAndroidQuery.UserMe {
      var periodCompetitionInfos: UserNextCompetitionLeagueRewardAndroidQuery.PeriodCompetitionInfos? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> periodCompetitionInfos = d_2.b(d_2.c(PeriodDivisionAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
      // No !! is applied here. A missing periodCompetitionInfos key gives UserMe a null value
      // instead of throwing.
      return UserNextCompetitionLeagueRewardAndroidQuery.UserMe(
        periodCompetitionInfos = periodCompetitionInfos
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserNextCompetitionLeagueRewardAndroidQuery.UserMe) {
        writer.W("periodCompetitionInfos")
        d_2.b(d_2.c(PeriodDivisionAdapter, false)).a(writer, customScalarAdapters, value.periodCompetitionInfos)
    }
}
