/*
 * Inflates the reward dialog layout without a parent and binds all seventeen child views once.
 * They are the main layout, the quit and unlock icons, and texts for diamonds, title, subtitle and
 * timer. Six DailyRewardView cells and a DailyRewardFinalView follow, then a ComposeView banner,
 * the lottie_view view and a LottieAnimationView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardFinalView
import com.evrobex.selmenix.shop.ui.zalnoNia.DailyRewardView
import com.selmenix.squad.R

/**
 * View binding of layout/reward_dialog.
 */
class RewardDialogBinding(
    val root: View,
    val mainLayout: ConstraintLayout,
    val ivQuit: ImageView,
    val unlockIcon: ImageView,
    val tvDiamonds: TextView,
    val titleText: TextView,
    val subtitleText: TextView,
    val timerText: TextView,
    val day1: DailyRewardView,
    val day2: DailyRewardView,
    val day3: DailyRewardView,
    val day4: DailyRewardView,
    val day5: DailyRewardView,
    val day6: DailyRewardView,
    val day7: DailyRewardFinalView,
    val clubBanner: ComposeView,
    val lottieView: View,
    val lottieUnlockGems: LottieAnimationView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): RewardDialogBinding {
            // The null parent means the top view gets no LayoutParams from its layout_ attributes;
            // whoever adds the view to a window or container supplies them.
            val root = inflater.inflate(R.layout.reward_dialog, null, false)
            // Lookups run in constructor order and stop at the first missing id with
            // IllegalArgumentException. day1 to day6 must be DailyRewardView and day7 a
            // DailyRewardFinalView, or the cast fails with ClassCastException.
            return RewardDialogBinding(
                root,
                ViewCompat.requireViewById(root, R.id.main_layout),
                ViewCompat.requireViewById(root, R.id.iv_quit),
                ViewCompat.requireViewById(root, R.id.unlock_icon),
                ViewCompat.requireViewById(root, R.id.tv_diamonds),
                ViewCompat.requireViewById(root, R.id.title_text),
                ViewCompat.requireViewById(root, R.id.subtitle_text),
                ViewCompat.requireViewById(root, R.id.timer_text),
                ViewCompat.requireViewById(root, R.id.day1),
                ViewCompat.requireViewById(root, R.id.day2),
                ViewCompat.requireViewById(root, R.id.day3),
                ViewCompat.requireViewById(root, R.id.day4),
                ViewCompat.requireViewById(root, R.id.day5),
                ViewCompat.requireViewById(root, R.id.day6),
                ViewCompat.requireViewById(root, R.id.day7),
                ViewCompat.requireViewById(root, R.id.club_banner),
                ViewCompat.requireViewById(root, R.id.lottie_view),
                ViewCompat.requireViewById(root, R.id.lottie_unlock_gems)
            )
        }
    }
}
