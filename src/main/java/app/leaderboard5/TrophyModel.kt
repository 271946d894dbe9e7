package app.leaderboard5

import app.rewards2.TrophyPlace

/**
 * Both resId and trophyUrl are nullable; trophyType is always set.
 */
data class TrophyModel(val resId: Int?, val trophyUrl: String?, val trophyType: TrophyPlace)
