/*
 * Bet win and loss counts for one sport; biggestCoinsVictory may be null.
 */
package app.graphql2

import app.inputs.KindEnum

data class UserStats(
    val sport: KindEnum,
    val betsLoss: Int,
    val betsWon: Int,
    val biggestCoinsVictory: Int?
)
