/*
 * Shows an EndTimeModel on the reward dialog. When a reward can be claimed, the time goes into the
 * subtitle's claim string; otherwise it goes into the timer text.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import com.selmenix.squad.R
import databinding.RewardDialogBinding

class EndTimeBinder(
    private val binding: RewardDialogBinding,
    private val activity: WeeklyRewardActivity
) : (WeeklyRewardViewModel.EndTimeModel) -> Unit {

    override fun invoke(model: WeeklyRewardViewModel.EndTimeModel) {
        // Each call updates only one of the two views, so the other view keeps whatever text it
        // had before.
        if (model.shouldClaimReward) {
            binding.subtitleText.text =
                activity.getString(R.string.weekly_reward_subtitle_claim, model.endTime)
        } else {
            binding.timerText.text = model.endTime
        }
    }
}
