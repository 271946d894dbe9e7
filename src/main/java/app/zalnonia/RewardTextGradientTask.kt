/*
 * Runnable that gives the bonus text view of a daily reward item a three-tone corner background.
 * When highlighted, it uses fixed colour literals, converted with Compose's toArgb so they fit the
 * Int colour parameters. Otherwise it uses the warm pink resources resolved from the view's
 * context.
 */
package app.zalnonia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.media.ViewEffects
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardView
import com.selmenix.squad.R
import ib.DailyRewardBinding as DailyRewardViewBinding

/**
 * Reward Text gradient
 */
internal class RewardTextGradientTask(
        private val target: DailyRewardViewBinding,
        private val view: DailyRewardView,
        private val highlighted: Boolean
) : Runnable {

    override fun run() {

        // Pick top color
        val topGradient = if (highlighted) {
            Color(0xFFA298CF).toArgb()
        } else {
            view.context.getColor(R.color.warmPinkTopShadow)
        }

        // Pick bottom color
        val bottomGradient = if (highlighted) {
            Color(0xFF181C30).toArgb()
        } else {
            view.context.getColor(R.color.warmPinkBottomShadow)
        }

        val centerGradient = if (highlighted) {
            Color(0xFF393A70).toArgb()
        } else {
            view.context.getColor(R.color.warmPink)
        }

        // Centre, top and bottom fill the same argument slots the card tasks use for background
        // and shadows, but this call passes 6 and a fixed 0.5f where those tasks pass 12 and
        // view.radius.
        ViewEffects.postCornerBackground(target.tvBonus, centerGradient, topGradient, bottomGradient, 6, 0.5f)
    }
}
