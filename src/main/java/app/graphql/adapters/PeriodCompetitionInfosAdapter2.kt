/*
 * Handles UserCompetitionRewardToClaimAndroidQuery.UserMe, which carries one optional object,
 * periodCompetitionInfos, whose inner fields RewardsClaimAdapter handles. Writing emits the field
 * name and then the value through the wrapped adapter, and reading uses the same wrapping.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.UserCompetitionRewardToClaimAndroidQuery

object PeriodCompetitionInfosAdapter2 : b_2<UserCompetitionRewardToClaimAndroidQuery.UserMe> {
    val RESPONSE_NAMES: List<String> = listOf("periodCompetitionInfos")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserCompetitionRewardToClaimAndroidQuery.UserMe) {
        writer.W("periodCompetitionInfos")
        d_2.b(d_2.c(RewardsClaimAdapter, false)).a(writer, customScalarAdapters, value.periodCompetitionInfos)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): UserCompetitionRewardToClaimAndroidQuery.UserMe {
        var _periodCompetitionInfos: UserCompetitionRewardToClaimAndroidQuery.PeriodCompetitionInfos? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _periodCompetitionInfos = d_2.b(d_2.c(RewardsClaimAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // There is no !! here because periodCompetitionInfos is nullable. A response without that
        // field builds UserMe with null instead of failing.
        return UserCompetitionRewardToClaimAndroidQuery.UserMe(_periodCompetitionInfos)
    }
}
