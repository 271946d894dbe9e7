package qb

import com.selmenix.profile.customviews.DailyRewardView

/** What a daily reward tile shows. */
sealed class DailyRewardModel {
    /** A day's reward: how many diamonds, whether it can be claimed now, and its icon. */
    data class Reward(
        val amount: Int,
        val isAvailable: Boolean,
        val type: DailyRewardView.RewardType,
    ) : DailyRewardModel()
}
