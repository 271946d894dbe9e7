/*
 * Binds the weekly recap card, whose layout is inflated straight into the given parent instead of
 * under a root of its own. inflate adds the layout's children to parent and then finds each of the
 * fourteen views under parent by id. The parent itself becomes root. Every lookup goes through
 * ViewCompat.requireViewById, so an id absent from the tree throws IllegalArgumentException at
 * inflate time instead of leaving a field null.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R
import com.selmenix.weeklysummary.customview.RecapPercentView

/**
 * View binding of layout/weekly_recap_card (a merge layout, inflated into its parent).
 */
class WeeklyRecapCardBinding(
    val root: ViewGroup,
    val ivAvatar: ImageView,
    val tvPosition: TextView,
    val tvWeeklyMultiplier: TextView,
    val clAsset: View,
    val clDiams: View,
    val clRanking: View,
    val ivCrown: ImageView,
    val ivRank: ImageView,
    val tvPercentWinning: RecapPercentView,
    val tvVoteCount: TextView,
    val ivWeeklyRewards: ImageView,
    val tvWeeklyRewardNumbers: TextView,
    val ivDiamondWeekly: ImageView,
    val tvDiamondNumbers: TextView,
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): WeeklyRecapCardBinding {
            // The two-argument inflate attaches to parent. The lookups below then search
            // everything under parent and take the first match, so they rely on parent holding no
            // other view with these ids.
            inflater.inflate(R.layout.weekly_recap_card, parent)
            return WeeklyRecapCardBinding(
                parent,
                ViewCompat.requireViewById(parent, R.id.iv_avatar),
                ViewCompat.requireViewById(parent, R.id.tv_position),
                ViewCompat.requireViewById(parent, R.id.tv_weekly_multiplier),
                ViewCompat.requireViewById(parent, R.id.cl_asset),
                ViewCompat.requireViewById(parent, R.id.cl_diams),
                ViewCompat.requireViewById(parent, R.id.cl_ranking),
                ViewCompat.requireViewById(parent, R.id.iv_crown),
                ViewCompat.requireViewById(parent, R.id.iv_rank),
                ViewCompat.requireViewById(parent, R.id.tv_percent_winning),
                ViewCompat.requireViewById(parent, R.id.tv_vote_count),
                ViewCompat.requireViewById(parent, R.id.iv_weekly_rewards),
                ViewCompat.requireViewById(parent, R.id.tv_weekly_reward_numbers),
                ViewCompat.requireViewById(parent, R.id.iv_diamond_weekly),
                ViewCompat.requireViewById(parent, R.id.tv_diamond_numbers),
            )
        }
    }
}
