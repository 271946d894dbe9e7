/*
 * Inflates layout/profile_header straight into the given parent, then looks up the avatar, name,
 * rank, rank label, best rank, ranking and league views inside that parent. Because the layout is
 * merged, the binding's root is the parent itself and not a new view.
 */
package h9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/profile_header, a merge layout inflated into its parent view.
 */
class ProfileHeaderBinding(
    val root: View,
    val avatarView: ImageView,
    val name: TextView,
    val rank: TextView,
    val rankLabel: TextView,
    val ivBestRank: ImageView,
    val ivRanking: ImageView,
    val league: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ProfileHeaderBinding {
            // The views must be attached before the lookups below, which search the parent;
            // calling inflate twice on one parent adds a second set of views to it.
            inflater.inflate(R.layout.profile_header, parent, true)
            return ProfileHeaderBinding(
                parent,
                ViewCompat.requireViewById(parent, R.id.avatar_view),
                ViewCompat.requireViewById(parent, R.id.name),
                ViewCompat.requireViewById(parent, R.id.rank),
                ViewCompat.requireViewById(parent, R.id.rank_label),
                ViewCompat.requireViewById(parent, R.id.iv_best_rank),
                ViewCompat.requireViewById(parent, R.id.iv_ranking),
                ViewCompat.requireViewById(parent, R.id.league)
            )
        }
    }
}
