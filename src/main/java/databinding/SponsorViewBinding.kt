/*
 * Inflates the sponsor merge layout straight into the given parent and binds its label,
 * GradientProgressBar, avatar and GemsViewV2, using the parent itself as root.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.common.customviews.GradientProgressBar
import com.selmenix.common.omadaviews.GemsViewV2
import com.selmenix.squad.R

/**
 * View binding of layout/sponsor_view, a merge layout inflated into its parent.
 */
class SponsorViewBinding(
    val root: ViewGroup,
    val tvLabel: TextView,
    val progressBar: GradientProgressBar,
    val ivAvatar: ImageView,
    val gemsView: GemsViewV2
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): SponsorViewBinding {
            // A merge layout has no top view of its own, so its children go straight into parent,
            // which must be non-null.
            inflater.inflate(R.layout.sponsor_view, parent, true)
            // The parent is the root, so the lookups cover everything in it, not just the merged
            // children.
            return SponsorViewBinding(
                parent,
                ViewCompat.requireViewById(parent, R.id.tv_label),
                ViewCompat.requireViewById(parent, R.id.progress_bar),
                ViewCompat.requireViewById(parent, R.id.iv_avatar),
                ViewCompat.requireViewById(parent, R.id.gems_view)
            )
        }
    }
}
