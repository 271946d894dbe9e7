/*
 * Runnable that repaints the final daily reward card's background layout. It resolves three
 * colours from the view's context, choosing between a yellow set and a dark set by the highlighted
 * flag fixed at construction, and hands them to ViewEffects.postCornerBackground.
 */
package app.zalnonia

import androidx.core.content.ContextCompat
import app.media.ViewEffects
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardFinalView
import com.selmenix.squad.R
import ib.DailyRewardFinalBinding

/**
 * Daily reward highlight task
 */
internal class FinalViewHighlightTask(
        private val target: DailyRewardFinalBinding,
        private val view: DailyRewardFinalView,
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
        // view.radius is read each time run executes rather than at construction; the fixed 12 is
        // the same value FinalViewShadowTask passes.
        ViewEffects.postCornerBackground(target.backgroundFinalLayout, background, topShadow, bottomShadow, 12, view.radius)
    }
}
