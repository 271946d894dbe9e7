/*
 * Models the variable-free UserMeStatsAndroid query, whose response is decoded by UserMeAdapter2
 * into Data. In Data, userMe may be null, and each Stat pairs __typename with the UserStats fields
 * sport, betsLoss, betsWon and biggestCoinsVictory.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter2
import app.graphql2.UserStats

class UserMeStatsQuery : i9.g0_2<UserMeStatsQuery.Data> {

    data class UserMe(
        val stats: List<Stat>,
    )

    data class Stat(
        val __typename: String,
        val userStats: UserStats,
    )

    data class Data(
        val userMe: UserMe?,
    ) : i9.b0_2.a_2

    override fun name(): String = "UserMeStatsAndroid"

    override fun id(): String {
        return "4c55db40715d1dd4702d492a4a2f69106fad416723622238144c00b657d6fa3f"
    }

    /**
     * The operation text lives in the companion constant. name() has to keep matching the
     * UserMeStatsAndroid operation name inside that constant.
     */
    override fun b() = OPERATION_DOCUMENT

    /**
     * Equality is by exact class, so any two instances are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other::class.java == UserMeStatsQuery::class.java
    }

    override fun hashCode(): Int {
        return UserMeStatsQuery::class.hashCode()
    }

    override fun adapter(): i9.a0_2<Data> {
        return i9.d_2.c(UserMeAdapter2, false)
    }

    // The query has no variables to write.
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2) {
    }

    companion object {
        const val OPERATION_DOCUMENT =
            "query UserMeStatsAndroid { userMe { stats { __typename ...UserStats } } }  fragment UserStats on UserStats { sport betsLoss betsWon biggestCoinsVictory }"
    }

}
