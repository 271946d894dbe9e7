/*
 * Runnable that paints the final daily reward card's background layout with the dark colour set,
 * the same colours FinalViewHighlightTask uses when its flag is false. Unlike that task, it
 * resolves the colours through a separately supplied Context with Context.getColor, which requires
 * API 23 or newer.
 */
package app.zalnonia

import android.content.Context
import app.media.ViewEffects
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardFinalView
import com.selmenix.squad.R
import ib.DailyRewardFinalBinding

/**
 * Final View Shadow task
 */
internal class FinalViewShadowTask(
        private val context: Context,
        private val target: DailyRewardFinalBinding,
        private val view: DailyRewardFinalView
) : Runnable {

    override fun run() {
        val topShadow = context.getColor(R.color.darkBackgroundTopShadow)
        val bottomShadow = context.getColor(R.color.darkBackgroundBottomShadow)
        val background = context.getColor(R.color.darkBackground)
        val container = target.backgroundFinalLayout
        val radius = view.radius
        // Fills the container with the dark background and its two shadow tones.
        ViewEffects.postCornerBackground(container, background, topShadow, bottomShadow, 12, radius)
    }
}
