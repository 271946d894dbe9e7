/*
 * Describes a query with no variables for the user's bankroll, boosts, diamond counters, bet count
 * and assets, where each asset carries the UserAsset fragment fields. Method b returns the query
 * text, adapter wraps UserMeAdapter9 to build Data, and id and name return fixed strings.
 */
package app.graphql

import app.graphql.adapters.UserMeAdapter9
import app.graphql2.UserAsset
import i9.a0_2
import i9.b0_2
import i9.d_2
import i9.g0_2
import i9.q_2
import m9.h_2

class OnBetPlacedUserAndroidQuery : g0_2<OnBetPlacedUserAndroidQuery.Data> {
    /**
     * Writes nothing, since the query declares no variables.
     */
    override fun a(
        writer: h_2,
        customScalarAdapters: q_2
    ) {
    }

    override fun adapter(): a0_2<Data> {
        return d_2.c(UserMeAdapter9, false)
    }

    override fun b(): String {
        return "query OnBetPlacedUserAndroid { userMe { bankroll boosts diamonds weekDiamondDays weekDiamondDaysUnlocked betsCount assets { __typename ...UserAsset } } }  fragment UserAsset on UserAsset { name details units }"
    }

    override fun equals(other: Any?): Boolean {
        // Any two instances are equal when their classes match, which agrees with the class-based
        // hashCode below.
        return other != null && other.javaClass == this@OnBetPlacedUserAndroidQuery::class.java
    }
    override fun hashCode(): Int = this::class.hashCode()
    override fun id(): String = "6cb46613eebee143dd6c9b41e74e1f1472a40b30e2c1a2fc51947ba75a1bd629"

    override fun name(): String = "OnBetPlacedUserAndroid"

    data class Data(val userMe: UserMe?) : b0_2.a_2
    data class UserMe(
        val bankroll: Long,
        val boosts: Int,
        val diamonds: Int,
        val weekDiamondDays: Int,
        val weekDiamondDaysUnlocked: Int,
        val betsCount: Int,
        val assets: List<Asset>,
    )

    data class Asset(
        val __typename: String,
        val userAsset: UserAsset
    )
}
