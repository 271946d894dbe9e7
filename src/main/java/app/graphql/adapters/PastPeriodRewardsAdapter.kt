/*
 * Reads and writes the CompetitionInfos object of UserForegroundAndroidQuery, which carries only
 * hasPastPeriodRewardsToClaim, held as a nullable String. The read loop stores the value on index
 * 0 of reader.G0 and stops on any other index, and the write side emits the key and then the value
 * through d_2.i, the same helper the read uses.
 */
package app.graphql.adapters

import app.graphql.UserForegroundAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object PastPeriodRewardsAdapter : b_2<UserForegroundAndroidQuery.CompetitionInfos> {
    val FIELD_NAMES: List<String> =
        listOf(
            "hasPastPeriodRewardsToClaim",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): UserForegroundAndroidQuery.CompetitionInfos {
        var hasPastPeriodRewardsToClaim: String? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> hasPastPeriodRewardsToClaim = d_2.i.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserForegroundAndroidQuery.CompetitionInfos(
            hasPastPeriodRewardsToClaim = hasPastPeriodRewardsToClaim,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: UserForegroundAndroidQuery.CompetitionInfos,
    ) {
        writer.W("hasPastPeriodRewardsToClaim")
        d_2.i.a(
            writer,
            customScalarAdapters,
            value.hasPastPeriodRewardsToClaim,
        )
    }
}
