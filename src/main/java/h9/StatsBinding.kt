/*
 * Inflates layout/stats as a merge layout into its parent and binds that parent along with ten
 * views found in it: the card, the icon, four level texts, the progress bar, the gems view, the xp
 * view and a left spacer. Because the root is the parent, it is typed as a ViewGroup and holds the
 * inflated children.
 */
package h9

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.card.MaterialCardView
import com.selmenix.common.customviews.GradientProgressBar
import com.selmenix.common.omadaviews.GemsViewV2
import com.selmenix.squad.R

/**
 * View binding of layout/stats, a merge layout inflated into its parent: the user's level, the
 * progress toward the next one and the reward of that level.
 */
class StatsBinding(
    val root: ViewGroup,
    val materialCard: MaterialCardView,
    val icon: ImageView,
    val tvLevel: TextView,
    val tvNextLevel: TextView,
    val tvLevelDescritpion: TextView,
    val tvLevelPercentage: TextView,
    val progressBar: GradientProgressBar,
    val gems: GemsViewV2,
    val xpView: View,
    val leftSpace: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): StatsBinding {
            // attachToRoot must be true here: a merge layout has no root of its own and can only
            // be inflated into a parent.
            inflater.inflate(R.layout.stats, parent, true)
            // The field tvLevelDescritpion is bound to the id tv_level_description.
            return StatsBinding(
                parent,
                ViewCompat.requireViewById(parent, R.id.material_card),
                ViewCompat.requireViewById(parent, R.id.icon),
                ViewCompat.requireViewById(parent, R.id.tv_level),
                ViewCompat.requireViewById(parent, R.id.tv_next_level),
                ViewCompat.requireViewById(parent, R.id.tv_level_description),
                ViewCompat.requireViewById(parent, R.id.tv_level_percentage),
                ViewCompat.requireViewById(parent, R.id.progress_bar),
                ViewCompat.requireViewById(parent, R.id.gems),
                ViewCompat.requireViewById(parent, R.id.xp_view),
                ViewCompat.requireViewById(parent, R.id.left_space)
            )
        }
    }
}
