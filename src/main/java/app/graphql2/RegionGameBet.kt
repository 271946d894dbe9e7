/*
 * Holds one bet's data (odds, stake, profits, bet type, boost flag, bonuses and league points),
 * where the nullable fields may be absent.
 */
package app.graphql2

import app.inputs.BetType

data class RegionGameBet(
    val baseOdd: Double,
    val odd: Double,
    val putting: Long,
    val profitBI: Long?,
    val potentialProfitBI: Long,
    val value: BetType,
    val useBoost: Boolean,
    val xp: Int?,
    val bonuses: List<Bonuse>,
    val potentialLeaguePointsWin: Int,
    val potentialLeaguePointsLoss: Int,
    val leaguePoints: Int?,
) {
    data class Bonuse(
        val __typename: String,
        val userBonusFrag: UserBonusFrag
    )
}
