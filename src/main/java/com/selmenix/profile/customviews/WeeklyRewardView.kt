/*
 * Weekly reward card that draws gradient backgrounds and switches its images, texts and Go button
 * according to a RewardState. Construction schedules the background gradients. setRewardState then
 * restores a baseline of visibilities, applies the changes for the given state and keeps the state
 * in type so that click handlers can read it. setMessage writes the title on its own, so whichever
 * of setMessage or a title-setting state runs last decides the title.
 */
package com.selmenix.profile.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import fb.R
import ib.WeeklyRewardBinding
import j9.applyGradient
import p9.RewardState
import r9.GradientHelper
import t9.GradientColors

class WeeklyRewardView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs){

    /**
     * Passed as the radius to both background gradients.
     */
    val radius: Float = 0.25f
    val binding = WeeklyRewardBinding.inflate(LayoutInflater.from(context), this, true)

    var type: RewardState? = null

    init {
        // Posted rather than called directly, so the gradients are applied on a later main-thread
        // pass instead of during construction. Inside the lambda, this is the view itself.
        binding.root.post {
            applyGradient(this)
        }
    }

    private fun applyGradient(widget: WeeklyRewardView) {
        val endColor = Color.parseColor("#A559FD")
        val mainEndColor = Color.parseColor("#5E26BE")
        val mainColor = Color.parseColor("#6B28E6")


        this@WeeklyRewardView.binding.gradientView.applyGradient(
            GradientColors.colors(),
            widget.radius,
            GradientDrawable.Orientation.RIGHT_LEFT)

        GradientHelper.setGradient(
            this@WeeklyRewardView.binding.mainLayout,
            mainColor,
            endColor,
            mainEndColor,
            lineWidth = 12,
            radius = widget.radius
        )

    }

    /**
     * The title is not part of the baseline, so EMPTY and REWARD_CLAIMED keep whatever title was
     * set before. The CENTER_CROP scaleType set by BET_NOT_PLACED is not reset either and stays
     * for later states.
     */
    fun setRewardState(type: RewardState, amount: Int) {
        // Baseline set before every state, so rebinding with a new state starts from the root,
        // gradient and subtitle shown, the legend image shown and unshifted, and the diamonds
        // and Go button hidden.
        binding.root.visibility = VISIBLE
        this@WeeklyRewardView.type = type
        binding.ivLegendDiamonds.visibility = GONE
        binding.ivLegend.visibility = VISIBLE
        binding.ivLegend.translationY = 0f
        binding.gradientView.visibility = VISIBLE
        binding.tvSubtitle.visibility = VISIBLE
        binding.tvGo.visibility = GONE

        when(type) {
            RewardState.EMPTY -> {
                binding.root.visibility = GONE
            }
            RewardState.REWARD_CLAIMED -> {
                binding.ivLegend.setImageResource(R.drawable.reward_claimed)
                binding.gradientView.visibility = GONE
                binding.ivLegend.translationY = 10f
                // Example: amount 0 hides the subtitle, although its text is still formatted with
                // 0. Amount 5 shows it.
                binding.tvSubtitle.visibility = if(amount != 0) VISIBLE else GONE
                binding.tvSubtitle.text = context.getString(R.string.reward_claimed_text, amount)
            }
            RewardState.REWARD_NOT_CLAIMED -> {
                binding.ivLegendDiamonds.visibility = VISIBLE
                binding.tvGo.visibility = VISIBLE

                val buttonGradientColor1 = Color.parseColor("#FF9AE9")
                val buttonGradientColor2 = Color.parseColor("#C6009A")
                val buttonGradientColor3 = ContextCompat.getColor(context, R.color.reward_go_color)

                binding.tvTitle.text = context.getString(R.string.reward_not_claimed_title)
                binding.tvSubtitle.text = context.getString(R.string.reward_not_claimed_subtitle)
                binding.ivLegend.visibility = GONE

                // The Go button gets a thinner line width than the card background (6 against 12)
                // and a radius of 0.5 instead of 0.25.
                GradientHelper.setGradient(
                    this@WeeklyRewardView.binding.tvGo,
                    buttonGradientColor3,
                    buttonGradientColor1,
                    buttonGradientColor2,
                    lineWidth = 6,
                    radius = 0.5f
                )
            }
            RewardState.BET_NOT_PLACED -> {
                binding.ivLegend.setImageResource(R.drawable.bet_not_placed)
                binding.ivLegend.scaleType = ImageView.ScaleType.CENTER_CROP
                binding.tvSubtitle.text = context.getString(R.string.bet_not_placed_subtitle)
                binding.tvTitle.text = context.getString(R.string.bet_not_placed_title)
            }
        }
    }

    /**
     * A null message leaves the current title untouched.
     */
    fun setMessage(message: String?) {
        message?.let {
            binding.tvTitle.text = it
        }
    }

}
