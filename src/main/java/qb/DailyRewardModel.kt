package qb

import com.selmenix.profile.customviews.DailyRewardView

/** What a daily reward tile shows. */
sealed class DailyRewardModel {
    /** A day's reward: how many diamonds, whether it can be claimed now, its icon, its day (1 to 7) and whether it was claimed. */
    data class Reward(
        val amount: Int,
        val isAvailable: Boolean,
        val type: DailyRewardView.RewardType,
        private val index: Int = 0,
        private val claimed: Boolean = false,
    ) : DailyRewardModel() {
        fun day(): Int = index

        fun isClaimed(): Boolean = claimed
    }

    /** A day's tile of the weekly reward calendar (the six days' tile and the seventh's). */
    interface Tile {
        fun setUpView(reward: Reward)
    }
}
