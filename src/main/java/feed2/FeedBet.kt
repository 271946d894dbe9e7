/*
 * Carries one bet's stake, profit figures, predicted GameResult and boost flag.
 */
package feed2

import app.inputs.GameResult

data class FeedBet(
    val stake: Long,
    val potentialProfit: Long,
    val profit: Long?,
    val value: GameResult,
    val useBoost: Boolean
)
