/*
 * A pressable final tile for daily rewards that shows a bonus label, a title, a subtitle, and
 * either a diamonds image or a check mark. Construction reads bonus and rewardType from the
 * DailyRewardView styleable and queues a locked-colour style. setUpView then applies the reward,
 * and setAvailable queues the available or locked colours for the background. The order of calls
 * in setUpView decides which of the title, subtitle, diamonds and check are visible. When enabled,
 * a touch shrinks the tile to 90% while pressed and fires a click on release.
 */
package com.selmenix.profile.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selmenix.profile.customviews.DailyRewardView.RewardType
import d9.StyleableIds
import fb.DailyRewardColors
import ib.DailyRewardFinalBinding
import qb.DailyRewardModel
import r9.ViewConstraints

class DailyRewardFinalView(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr), DailyRewardModel.Tile {
    val binding = DailyRewardFinalBinding.inflate(LayoutInflater.from(context), this, true)
    val radius = 0.2f
    /**
     * Holds the reward last passed to setUpView. It stays null for a tile configured only from XML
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
        attributes.recycle()
        // A missing rewardType attribute reads as 0, which maps to CHECKED. Such a tile starts
        // with only the check visible.
        setRewardType(RewardType.fromValue(rewardType))

        with(binding) {
            // Styling is posted instead of run in the constructor. setAvailable also restyles
            // backgroundFinalLayout, so whichever posted style runs last sets its colours.
            root.post {
                applyBackgroundStyle(context, binding, this@DailyRewardFinalView)
            }
        }
    }

    private fun applyBackgroundStyle(
        context: Context,
        binding: DailyRewardFinalBinding,
        view: DailyRewardFinalView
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
            binding.backgroundFinalLayout,
            fillLocked,
            colorLocked,
            backgroundLocked,
            12,
            radius = view.radius
        )


        // The bonus badge uses a 0.5 radius against the tile's 0.2. It keeps these colours
        // whatever the availability, because applyAvailableStyle restyles only the background.
        ViewConstraints.applyStyle(
            binding.tvFinalBonus,
            colorBonus,
            colorSubtitle,
            colorTitle,
            6,
            radius = 0.5f
        )

    }

    private fun applyAvailableStyle(
        view: DailyRewardFinalView,
        isAvailable: Boolean,
        binding: DailyRewardFinalBinding
    ) {
        // All three colours pick their available or locked resource from the same flag, so the
        // background never mixes the two states.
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
            binding.backgroundFinalLayout,
            fill,
            stroke,
            background,
            12,
            radius = view.radius
        )
    }

    private fun setBonus(bonus: String) {
        // A bonus of "10" is shown as x10.
        binding.tvFinalBonus.text = "x${bonus}"
    }

    fun setRewardType(rewardType: RewardType) {
        // CHECKED hides the title, subtitle and diamonds. Other types show the diamonds but leave
        // the title and subtitle as they are, so those must be made visible beforehand, as
        // setUpView does.
        when (rewardType) {
            RewardType.CHECKED -> {
                with(this) {
                    binding.tvFinalRewardSubtitle.visibility = GONE
                    binding.tvFinalRewardTitle.visibility = GONE
                    binding.ivFinalDiams.visibility = GONE
                    binding.ivCheck.visibility = VISIBLE
                }
            }

            else -> {
                binding.ivFinalDiams.visibility = VISIBLE
                binding.ivCheck.visibility = GONE
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (isEnabled) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Returning true on ACTION_DOWN is what lets this view receive the later UP or
                    // CANCEL events of the same gesture.
                    animate().scaleX(0.9f).scaleY(0.9f).setDuration(100)
                    return true
                }

                MotionEvent.ACTION_UP -> {
                    animate().scaleX(1f).scaleY(1f).setDuration(100)
                    // The click fires only on release. A cancelled gesture restores the scale
                    // without clicking, and other actions such as ACTION_MOVE return false.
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
        // This only hides the labels. Passing false does not show them again, so setUpView makes
        // them visible before calling it.
        if (isAvailable) {
            binding.tvFinalRewardSubtitle.visibility = GONE
            binding.tvFinalRewardTitle.visibility = GONE
        }
        with(binding) {
            backgroundFinalLayout.post {
                applyAvailableStyle(this@DailyRewardFinalView, isAvailable, binding)
            }
        }
    }

    override fun setUpView(reward: DailyRewardModel.Reward) {
        this.model = reward
        // The labels are shown first, and then setAvailable and setRewardType may hide them. For
        // example, an unavailable ONE_GEM reward keeps the title, subtitle and diamonds, while an
        // available one keeps only the diamonds, and a CHECKED reward shows just the check.
        binding.tvFinalRewardSubtitle.visibility = VISIBLE
        binding.tvFinalRewardTitle.visibility = VISIBLE
        val mockBonus = "10"
        setBonus(mockBonus)
        setAvailable(reward.isAvailable)
        setRewardType(reward.type)
    }
}
