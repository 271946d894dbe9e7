package recap2

import app.sport.mapping.Sport

/**
 * A biggestCoinsVictory of zero also stands for no value returned.
 */
data class BrireFenSport(
    val type: Sport?,
    val biggestCoinsVictory: Int,
    val betsWon: Int,
    val betsLoss: Int,
)
