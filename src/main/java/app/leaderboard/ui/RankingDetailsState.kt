package app.leaderboard.ui

import app.locale.QuantityModel
import com.selmenix.squad.R

/**
 * Either a rank with optional move data, or a rewards list.
 */
sealed class RankingDetailsState {
    data class Ranking(
        val rank: Int,
        val movePositionResId: Int?,
        val movePosition: Int?
    ) : RankingDetailsState() {
        companion object {
            /**
             * The rank with its move since [previous]: a positive move means the user went up (previous 5 and
             * rank 2 give 3), a smaller previous rank number shows the down arrow, and no previous rank gives 0.
             */
            fun withMove(rank: Int, previous: Int?) = Ranking(
                rank,
                when {
                    previous == null -> R.drawable.ic_leaderboard_circle_no_change
                    previous < rank -> R.drawable.ic_leaderboard_arrow_down
                    previous > rank -> R.drawable.ic_leaderboard_arrow_up
                    else -> R.drawable.ic_leaderboard_circle_no_change
                },
                if (previous != null) previous - rank else 0,
            )
        }
    }

    data class Rewards(
        val rewards: List<QuantityModel>
    ) : RankingDetailsState()
}
