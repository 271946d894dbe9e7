/*
 * Inflates the general profile page and fetches its seven views: four custom profile views, two
 * texts and the share-cards RecyclerView.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.common.omadaviews.ProfileShareStatView
import com.selmenix.common.omadaviews.ProfileStatsView
import com.selmenix.common.omadaviews.SponsorView
import com.selmenix.profile.customviews.WeeklyRewardView
import com.selmenix.squad.R

/**
 * View binding of layout/general_profil_fragment.
 */
class GeneralProfilFragmentBinding(
    val root: View,
    val profileHeader: ProfileShareStatView,
    val profileStats: ProfileStatsView,
    val weeklyRewardView: WeeklyRewardView,
    val progressView: SponsorView,
    val tvShareAllCardsTitle: TextView,
    val tvSeeAll: TextView,
    val rvShareCards: RecyclerView
) {
    companion object {
        /**
         * Each call inflates a fresh view tree, so calling it again yields a new binding whose
         * views are distinct from an earlier one's.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GeneralProfilFragmentBinding {
            val root = inflater.inflate(R.layout.general_profil_fragment, parent, false)
            // Adding after inflation, instead of inflating with attach set, keeps root as the
            // returned view; an attaching inflate would return parent instead.
            if (attachToParent) parent?.addView(root)
            // A missing id makes requireViewById throw, so no field of the binding is ever null.
            return GeneralProfilFragmentBinding(
                root,
                ViewCompat.requireViewById(root, R.id.profile_header),
                ViewCompat.requireViewById(root, R.id.profile_stats),
                ViewCompat.requireViewById(root, R.id.weekly_reward_view),
                ViewCompat.requireViewById(root, R.id.progress_view),
                ViewCompat.requireViewById(root, R.id.tv_share_all_cards_title),
                ViewCompat.requireViewById(root, R.id.tv_see_all),
                ViewCompat.requireViewById(root, R.id.rv_share_cards)
            )
        }
    }
}
