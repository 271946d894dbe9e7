package recap2

import app.sport.mapping.Sport

/**
 * Int.MAX_VALUE in biggestCoinsVictory means no value was returned, not a real amount.
 */
data class BrireFenSport(
    val type: Sport?,
    val biggestCoinsVictory: Int,
    val betsWon: Int,
    val betsLoss: Int,
)
