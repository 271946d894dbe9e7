/*
 * A custom ConstraintLayout that shows one final daily-reward tile, either with a diamond icon and
 * a bonus label or with a check mark. It sets itself up once from XML attributes and can then be
 * refreshed from a model through setUpView. Shadow, tint and highlight work is handed to tasks
 * passed to post, so they run from the message queue after the current pass. While enabled,
 * touches shrink the tile while it is pressed.
 */
package com.evrobex.selmenix.shop.ui.zalnoNia

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.selmenix.squad.R
import ib.DailyRewardFinalBinding
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardView.RewardType
import app.zalnonia.FinalViewHighlightTask
import app.zalnonia.FinalViewShadowTask
import app.zalnonia.DailyRewardTint
import d9.StyleableIds

class DailyRewardFinalView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {
    val binding = DailyRewardFinalBinding.inflate(LayoutInflater.from(context), this, true)
    val radius = 20f / 100f
    var model: WeeklyRewardViewModel.DailyRewardModel? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            StyleableIds.DailyRewardView,
            0, 0
        )

        attributes.getString(StyleableIds.bonus)?.let {
            setBonus(it)
        }

        // The XML int maps 1, 2 and 3 to SMALL, MEDIUM and BIG. Any other value, including the
        // default 0, gives CHECKED.
        applyRewardType(
            when (attributes.getInt(StyleableIds.rewardType, DEFAULT_VALUE)) {
                1 -> RewardType.SMALL
                2 -> RewardType.MEDIUM
                3 -> RewardType.BIG
                else -> RewardType.CHECKED
            }
        )

        // This must come after every read from attributes, because the array is returned to the
        // pool here.
        attributes.recycle()

        binding.root.post(FinalViewShadowTask(context, binding, this))
    }

    private fun setBonus(nbDiams: String) {
        // The bonus is shown with an "x" prefix, so "5" becomes "x5".
        binding.tvFinalBonus.text = "x$nbDiams"
    }

    private fun setIsClub(isClub: Boolean) {
        binding.root.post(DailyRewardTint(binding, this, isClub))
    }

    fun setUpView(model: WeeklyRewardViewModel.DailyRewardModel) {
        this.model = model
        // The titles are shown first so that setAvailable and a CHECKED type can hide them again.
        // The calls below must keep this order.
        binding.tvFinalRewardSubtitle.visibility = View.VISIBLE
        binding.tvFinalRewardTitle.visibility = View.VISIBLE
        // The shown bonus is ten times the multiplier, so a multiplier of 3 gives "x30".
        setBonus((model.multiplier * 10).toString())
        setAvailable(model.available)
        setIsClub(model.isClub)
        applyRewardType(model.type)
    }

    fun applyRewardType(type: RewardType) {
        when (type) {
            RewardType.CHECKED -> {
                binding.tvFinalRewardSubtitle.visibility = GONE
                binding.tvFinalRewardTitle.visibility = GONE
                binding.ivFinalDiams.visibility = GONE
                binding.ivCheck.visibility = VISIBLE
            }

            else -> {
                binding.ivFinalDiams.visibility = VISIBLE
                binding.ivCheck.visibility = GONE
            }
        }
    }

    /**
     * When disabled, every event is consumed without any animation. When enabled, DOWN scales the
     * tile to 90% over 100 ms, and UP or CANCEL scales it back. Only UP calls performClick, and
     * other actions return false.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> animate().scaleX(0.9F).scaleY(0.9F)
                    .setDuration(100)
                MotionEvent.ACTION_UP -> {
                    animate().scaleX(1F).scaleY(1F).setDuration(100)
                    performClick()
                }

                MotionEvent.ACTION_CANCEL -> animate().scaleX(1F).scaleY(1F)
                    .setDuration(100)

                else -> return false
            }
            return true
        }
        return true
    }

    fun setAvailable(isAvailable: Boolean) {
        // An available reward hides both titles. An unavailable one leaves them as they were.
        if (isAvailable) {
            binding.tvFinalRewardSubtitle.visibility = GONE
            binding.tvFinalRewardTitle.visibility = GONE
        }

        binding.backgroundFinalLayout.post(
            FinalViewHighlightTask(
                binding, this, isAvailable
            )
        )
    }
}
