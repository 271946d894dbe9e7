/*
 * Picks three colors based on whether the reward is claimed and hands them to ViewEffects to give
 * the final-bonus text view a cornered background. When claimed it uses fixed ARGB colors;
 * otherwise it resolves color resources through the reward view's context.
 */
package app.zalnonia

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import ib.DailyRewardFinalBinding
import app.media.ViewEffects
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardFinalView
import com.selmenix.squad.R

class DailyRewardTint(
    val binding: DailyRewardFinalBinding,
    val rewardView: DailyRewardFinalView,
    val claimed: Boolean
) : Runnable {
    override fun run() {
        val baseColor = if (claimed) Color(0xFFA298CF).toArgb() else ContextCompat.getColor(rewardView.context, R.color.warmPinkTopShadow)
        val highlightColor = if (claimed) Color(0xFF181C30).toArgb() else ContextCompat.getColor(rewardView.context, R.color.warmPinkBottomShadow)
        val shadowColor = if (claimed) Color(0xFF393A70).toArgb() else ContextCompat.getColor(rewardView.context, R.color.warmPink)

        val content = binding.tvFinalBonus
        // Colors are passed as shadow, base, then highlight, followed by the fixed 6 and 0.5f
        // arguments.
        ViewEffects.postCornerBackground(content, shadowColor, baseColor, highlightColor, 6, 0.5f)
    }

}
