package com.evrobex.selmenix.shop.ui.zalnoNia

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.zalnonia.RewardTextGradientTask
import app.zalnonia.RewardViewHighlightTask
import app.zalnonia.RewardViewShadowTask
import fb.DailyRewardDrawables
import ib.DailyRewardBinding

/**
 * One of the six daily reward cells before the final one: the icon follows the reward type, the
 * background its availability and the bonus badge the club state.
 */
class DailyRewardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {
    val binding = DailyRewardBinding.inflate(LayoutInflater.from(context), this, true)
    val radius = 20f / 100f
    var model: WeeklyRewardViewModel.DailyRewardModel? = null

    init {
        binding.root.post(RewardViewShadowTask(context, binding, this))
    }

    fun setUpView(model: WeeklyRewardViewModel.DailyRewardModel) {
        this.model = model
        // A claim of day 1 to 6 gives that many diamonds, times the club multiplier.
        binding.tvBonus.text = "x${model.multiplier * model.index}"
        binding.ivReward.setImageResource(
            when (model.type) {
                RewardType.CHECKED -> DailyRewardDrawables.checked
                RewardType.SMALL -> DailyRewardDrawables.oneGem
                RewardType.MEDIUM -> DailyRewardDrawables.bigGem
                RewardType.BIG -> DailyRewardDrawables.finalGems
            }
        )
        binding.backgroundLayout.post(RewardViewHighlightTask(binding, this, model.available))
        binding.root.post(RewardTextGradientTask(binding, this, model.isClub))
    }

    enum class RewardType { CHECKED, SMALL, MEDIUM, BIG }
}
