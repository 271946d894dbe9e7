/*
 * Reads and writes UserRankingPointsAndroidQuery.UserRankingPointsAndroidData, a required list of
 * UserRanking entries. Each entry is passed to LeaderboardEntryAdapter through i9.d_2.c with false
 * and then i9.d_2.a.
 */
package app.graphql.adapters

import app.graphql.UserRankingPointsAndroidQuery

@Suppress("Unused")
object UserRankingsDataAdapter :
    i9.b_2<app.graphql.UserRankingPointsAndroidQuery.UserRankingPointsAndroidData> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.UserRankingPointsAndroidQuery.UserRankingPointsAndroidData {
        var _userRankings: kotlin.collections.List<app.graphql.UserRankingPointsAndroidQuery.UserRanking>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _userRankings =
                    i9.d_2.a(i9.d_2.c(LeaderboardEntryAdapter, false))
                        .b(reader, customScalarAdapters) as kotlin.collections.List<app.graphql.UserRankingPointsAndroidQuery.UserRanking>
                else -> break
            }
        }
        // userRankings is asserted, so a response without the field throws a NullPointerException.
        // An empty list read from the response still passes the !!.
        return UserRankingPointsAndroidQuery.UserRankingPointsAndroidData(
            userRankings = _userRankings!!
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.UserRankingPointsAndroidQuery.UserRankingPointsAndroidData
    ) {
        writer.W("userRankings")
        i9.d_2.a(i9.d_2.c(LeaderboardEntryAdapter, false))
            .a(writer, customScalarAdapters, value.userRankings)
    }

    /**
     * This is the only name b branches on, as index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("userRankings")
}
