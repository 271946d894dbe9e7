/*
 * Reads and writes UserMeStatsQuery.UserMe, whose one field, stats, is a list. Each entry goes
 * through TypenameWithFriendFragmentAdapter with true on both the read and the write side.
 */
package app.graphql.adapters

import app.graphql.UserMeStatsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object StatsAdapter : b_2<UserMeStatsQuery.UserMe> {
    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): UserMeStatsQuery.UserMe {
        var __stats: List<UserMeStatsQuery.Stat>? = null
        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                // Branch 0 is "stats", the only entry of RESPONSE_NAMES.
                0 -> __stats = d_2.a(
                    d_2.c(
                        TypenameWithFriendFragmentAdapter, true
                    )
                ).b(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing stats field leaves __stats null, and the !! throws. A present but empty list
        // builds a UserMe with no stats.
        return UserMeStatsQuery.UserMe(
            stats = __stats!!
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: UserMeStatsQuery.UserMe
    ) {
        writer!!.W("stats")
        d_2.a(
            d_2.c(
                TypenameWithFriendFragmentAdapter, true
            )
        ).a(writer, customScalarAdapters, value.stats)
    }

    val RESPONSE_NAMES: List<String> = listOf("stats")
}
