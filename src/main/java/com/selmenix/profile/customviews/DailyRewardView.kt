/*
 * A pressable daily reward tile that shows a reward image and an xN bonus label on a rounded
 * background. Construction reads bonus and rewardType from the DailyRewardView styleable and
 * queues a locked-colour style. setUpView then fills in the amount, availability and image from a
 * DailyRewardModel.Reward. Availability changes only the background colours, which are posted to
 * the UI thread, while the image follows the reward type directly. When enabled, a touch shrinks
 * the tile to 90% while pressed and fires a click on release. RewardType turns the integer
 * attribute into one of four image choices.
 */
package com.selmenix.profile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import d9.StyleableIds
import fb.DailyRewardColors
import fb.DailyRewardDrawables
import ib.DailyRewardBinding
import qb.DailyRewardModel
import r9.ViewConstraints

class DailyRewardView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr), DailyRewardModel.Tile {
    val binding = DailyRewardBinding.inflate(LayoutInflater.from(context), this, true)
    val radius = 0.2f
    /**
     * Holds the reward last given to setUpView. It stays null for a tile configured only from XML
     * attributes.
     */
    var model: DailyRewardModel.Reward? = null

    init {
        val attributes = context.theme.obtainStyledAttributes(
            attr,
            StyleableIds.DailyRewardView,
            0,
            0
        )
        val bonus = attributes.getString(StyleableIds.bonus)
        if (bonus != null) {
            setBonus(bonus)
        }
        val rewardType = attributes.getInt(StyleableIds.rewardType, 0)
        // A missing rewardType attribute reads as 0, which gives the checked image.
        setRewardType(RewardType.fromValue(rewardType))
        attributes.recycle()

        with(binding) {
            // Posting applies the locked background after construction. A later setAvailable posts
            // its own style to backgroundLayout, and whichever style runs last decides the
            // background colours.
            root.post {
                applyBackgroundStyle(context, binding, this@DailyRewardView)
            }
        }
    }

    private fun applyBackgroundStyle(
        context: Context,
        binding: DailyRewardBinding,
        view: DailyRewardView
    ) {
        val colorLocked = ContextCompat.getColor(context, DailyRewardColors.colorStrokeLocked)
        val backgroundLocked =
            ContextCompat.getColor(context, DailyRewardColors.colorBackgroundLocked)
        val fillLocked =
            ContextCompat.getColor(context, DailyRewardColors.colorFillLocked)

        val colorSubtitle =
            ContextCompat.getColor(context, DailyRewardColors.colorSubtitle)
        val colorTitle =
            ContextCompat.getColor(context, DailyRewardColors.colorTitle)
        val colorBonus =
            ContextCompat.getColor(context, DailyRewardColors.colorBonus)

        ViewConstraints.applyStyle(
            binding.backgroundLayout,
            fillLocked,
            colorLocked,
            backgroundLocked,
            12,
            radius = view.radius
        )


        // The bonus badge is rounder than the tile (0.5 against 0.2) and keeps fixed colours,
        // because only backgroundLayout is restyled for availability.
        ViewConstraints.applyStyle(
            binding.tvBonus,
            colorBonus,
            colorSubtitle,
            colorTitle,
            6,
            radius = 0.5f
        )

    }

    private fun applyAvailableStyle(
        view: DailyRewardView,
        isAvailable: Boolean,
        binding: DailyRewardBinding
    ) {
        // Stroke, background and fill all follow isAvailable together, so the three colours always
        // describe one state.
        val stroke = ContextCompat.getColor(
            view.context,
            if (isAvailable) DailyRewardColors.colorStrokeAvailable else DailyRewardColors.colorStrokeLocked
        )
        val background = ContextCompat.getColor(
            view.context,
            if (isAvailable) DailyRewardColors.colorBackgroundAvailable else DailyRewardColors.colorBackgroundLocked
        )
        val fill = ContextCompat.getColor(
            view.context,
            if (isAvailable) DailyRewardColors.colorFillAvailable else DailyRewardColors.colorFillLocked
        )

        ViewConstraints.applyStyle(
            binding.backgroundLayout,
            fill,
            stroke,
            background,
            12,
            radius = view.radius
        )
    }

    private fun setBonus(bonus: String) {
        binding.tvBonus.text = "x${bonus}"
    }

    fun setRewardType(rewardType: RewardType) {
        // This when covers the enum exhaustively with no else branch. A new RewardType constant
        // will not compile until it is given a drawable here.
        val drawableId = when (rewardType) {
            RewardType.CHECKED -> DailyRewardDrawables.checked
            RewardType.ONE_GEM -> DailyRewardDrawables.oneGem
            RewardType.BIG_GEM -> DailyRewardDrawables.bigGem
            RewardType.FINAL_GEMS -> DailyRewardDrawables.finalGems
        }
        binding.ivReward.setImageResource(drawableId)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            // Consuming ACTION_DOWN keeps the rest of the gesture coming to this view. Unhandled
            // actions such as ACTION_MOVE return false.
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    animate().scaleX(1f).scaleY(1f).setDuration(100)
                    performClick()
                    return true
                }

                MotionEvent.ACTION_CANCEL -> {
                    animate().scaleX(1f).scaleY(1f).setDuration(100)
                    return true
                }

                else -> return false
            }
        }
        // A disabled view still consumes the touch
        return true
    }

    fun setAvailable(isAvailable: Boolean) {
        // Availability restyles only the background. The image and bonus label stay unchanged.
        with(binding) {
            backgroundLayout.post {
                applyAvailableStyle(this@DailyRewardView, isAvailable, binding)
            }
        }
    }

    override fun setUpView(reward: DailyRewardModel.Reward) {
        this.model = reward
        // An amount of 5 is shown as x5.
        setBonus(reward.amount.toString())
        setAvailable(reward.isAvailable)
        setRewardType(reward.type)
    }

    /**
     * The constructor value is not kept as a property, so integers such as the rewardType
     * attribute read in init must be converted through fromValue.
     */
    enum class RewardType(value: Int) {
        CHECKED(0),
        ONE_GEM(1),
        BIG_GEM(2),
        FINAL_GEMS(3);

        companion object {
            // Any value other than 1, 2 or 3 falls back to CHECKED
            fun fromValue(value: Int): RewardType {
                return when (value) {
                    0 -> CHECKED
                    1 -> ONE_GEM
                    2 -> BIG_GEM
                    3 -> FINAL_GEMS
                    else -> CHECKED
                }
            }
        }
    }

}
