/*
 * Binds the weekly reward screen's layout. inflate builds it with no parent and keeps its top view
 * as root. It then fetches the fourteen child views from root by id, among them six
 * DailyRewardView days and a DailyRewardFinalView for the seventh. Every lookup uses
 * ViewCompat.requireViewById, so an id absent from the layout throws IllegalArgumentException
 * during inflate rather than leaving a field null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.airbnb.lottie.LottieAnimationView
import com.selmenix.profile.customviews.DailyRewardFinalView
import com.selmenix.profile.customviews.DailyRewardView
import com.selmenix.squad.R

/**
 * View binding of layout/weekly_reward_activity (the profile's WeeklyRewardActivity).
 */
class WeeklyRewardBinding(
    val root: View,
    val mainLayout: ViewGroup,
    val btnClose: View,
    val tvDiamonds: TextView,
    val tvTitle: TextView,
    val tvSubtitle: TextView,
    val rewardDay1: DailyRewardView,
    val rewardDay2: DailyRewardView,
    val rewardDay3: DailyRewardView,
    val rewardDay4: DailyRewardView,
    val rewardDay5: DailyRewardView,
    val rewardDay6: DailyRewardView,
    val rewardDay7: DailyRewardFinalView,
    val unlockOverlay: View,
    val lottieUnlockGems: LottieAnimationView
) {
    companion object {
        fun inflate(inflater: LayoutInflater): WeeklyRewardBinding {
            // With a null parent and attach false, the root's XML layout params are not applied.
            // None of these views is shown until the caller adds root to a window or container
            // itself.
            val root = inflater.inflate(R.layout.weekly_reward_activity, null, false)
            return WeeklyRewardBinding(
                root,
                ViewCompat.requireViewById(root, R.id.main_layout),
                ViewCompat.requireViewById(root, R.id.btn_close),
                ViewCompat.requireViewById(root, R.id.tv_diamonds),
                ViewCompat.requireViewById(root, R.id.tv_title),
                ViewCompat.requireViewById(root, R.id.tv_subtitle),
                ViewCompat.requireViewById(root, R.id.reward_day1),
                ViewCompat.requireViewById(root, R.id.reward_day2),
                ViewCompat.requireViewById(root, R.id.reward_day3),
                ViewCompat.requireViewById(root, R.id.reward_day4),
                ViewCompat.requireViewById(root, R.id.reward_day5),
                ViewCompat.requireViewById(root, R.id.reward_day6),
                ViewCompat.requireViewById(root, R.id.reward_day7),
                ViewCompat.requireViewById(root, R.id.unlock_overlay),
                ViewCompat.requireViewById(root, R.id.lottie_unlock_gems)
            )
        }
    }
}
