/*
 * Runnable that repaints a daily reward item's background layout in the yellow or dark colour set
 * chosen by the highlighted flag. It follows FinalViewHighlightTask step for step but targets the
 * DailyRewardView binding, and ContextCompat.getColor resolves each resource against the view's
 * context.
 */
package app.zalnonia

import androidx.core.content.ContextCompat
import app.media.ViewEffects
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardView
import com.selmenix.squad.R
import ib.DailyRewardBinding as DailyRewardViewBinding

/**
 * Reward view highlight task
 */
internal class RewardViewHighlightTask(
        private val target: DailyRewardViewBinding,
        private val view: DailyRewardView,
        private val highlighted: Boolean
) : Runnable {

    override fun run() {
        val topShadow = ContextCompat.getColor(
                view.context, if (highlighted) R.color.yellowTopShadow else R.color.darkBackgroundTopShadow
        )
        val bottomShadow = ContextCompat.getColor(
                view.context, if (highlighted) R.color.yellowBottomShadow else R.color.darkBackgroundBottomShadow
        )
        val background = ContextCompat.getColor(
                view.context, if (highlighted) R.color.yellow else R.color.darkBackground
        )
        // The radius comes from the view when run executes, and 12 matches RewardViewShadowTask.
        ViewEffects.postCornerBackground(target.backgroundLayout, background, topShadow, bottomShadow, 12, view.radius)
    }
}
