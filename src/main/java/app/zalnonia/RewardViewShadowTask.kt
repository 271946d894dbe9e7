/*
 * Runnable that paints a daily reward item's background layout with the dark colour set, the same
 * colours RewardViewHighlightTask produces when its flag is false. The colours come from the
 * supplied Context rather than the view's own, and both the container and view.radius are read
 * only when run executes.
 */
package app.zalnonia

import android.content.Context
import app.media.ViewEffects
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardView
import com.selmenix.squad.R
import ib.DailyRewardBinding as DailyRewardViewBinding

/**
 * Reward view shadow task
 */
internal class RewardViewShadowTask(
        private val context: Context,
        private val target: DailyRewardViewBinding,
        private val view: DailyRewardView
) : Runnable {

    override fun run() {
        val topShadow = context.getColor(R.color.darkBackgroundTopShadow)
        val bottomShadow = context.getColor(R.color.darkBackgroundBottomShadow)
        val background = context.getColor(R.color.darkBackground)
        val container = target.backgroundLayout
        val radius = view.radius
        // Fills the container with the dark background and its two shadow tones.
        ViewEffects.postCornerBackground(container, background, topShadow, bottomShadow, 12, radius)
    }
}
