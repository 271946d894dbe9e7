/*
 * Fills the reward dialog's seven day views from a list of daily reward models and picks their
 * slot by each model's index. Models with an index outside 1..7 are skipped. As a Function1, an
 * instance can be passed wherever a list callback is expected.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import com.selmenix.squad.R
import databinding.RewardDialogBinding

class WeeklyRewardUpdater(
    private val binding: RewardDialogBinding,
    private val activity: WeeklyRewardActivity,
) : Function1<List<WeeklyRewardViewModel.DailyRewardModel>, Unit> {
    override fun invoke(list: List<WeeklyRewardViewModel.DailyRewardModel>) {
        list.forEach { model ->
            when (model.index) {
                1 -> binding.day1.setUpView(model)
                2 -> binding.day2.setUpView(model)
                3 -> binding.day3.setUpView(model)
                4 -> binding.day4.setUpView(model)
                5 -> binding.day5.setUpView(model)
                6 -> binding.day6.setUpView(model)
                7 -> binding.day7.setUpView(model)
            }
        }

        // An empty list has no available day and takes the subtitle branch. Each call sets either
        // the title or the subtitle, never both.
        val hasAvailable = list.any { it.available }
        if (hasAvailable) {
            binding.titleText.text = activity.getString(R.string.weekly_reward_title_claim)
        } else {
            binding.subtitleText.text = activity.getString(R.string.weekly_reward_subtitle)
        }
    }
}
