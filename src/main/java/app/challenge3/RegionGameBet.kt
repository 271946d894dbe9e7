/*
 * Holds one bet's odds, stake, profit and league-point figures and XP, with nullable settled
 * results and the boosts used.
 */
package app.challenge3

import app.boost.Boost

data class RegionGameBet(
    val baseOdd: Double,
    val odd: Double,
    val stake: Long,
    val potentialProfit: Long,
    val profit: Long?,
    val potentialLeaguePointsWin: Int,
    val potentialLeaguePointsLoss: Int,
    val leaguePoints: Int?,
    val value: GameStatus,
    val xp: Int?,
    val usedBonuses: List<Boost>,
)
