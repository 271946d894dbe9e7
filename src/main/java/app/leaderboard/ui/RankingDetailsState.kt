package app.leaderboard.ui

import app.locale.QuantityModel

/**
 * Either a rank with optional move data, or a rewards list.
 */
sealed class RankingDetailsState {
    data class Ranking(
        val rank: Int,
        val movePositionResId: Int?,
        val movePosition: Int?
    ) : RankingDetailsState()

    data class Rewards(
        val rewards: List<QuantityModel>
    ) : RankingDetailsState()
}
