/*
 * Inflates the archive ranking header into an optional parent and binds its icon image and its
 * title and subtitle text views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/archive_ranking_header: the podium icon, its title and the subtitle.
 */
class ArchiveRankingHeaderBinding(
    val root: View,
    val icon: ImageView,
    val podiumTitle: TextView,
    val subtitle: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ArchiveRankingHeaderBinding {
            // Inflating with attachToRoot false but a real parent lets the parent build
            // LayoutParams from the root's layout_ attributes, while inflate still returns the
            // layout's own top view, which the lookups below search.
            val root = inflater.inflate(R.layout.archive_ranking_header, parent, false)
            if (attachToParent) parent?.addView(root)
            return ArchiveRankingHeaderBinding(
                root,
                ViewCompat.requireViewById(root, R.id.icon),
                ViewCompat.requireViewById(root, R.id.podium_title),
                ViewCompat.requireViewById(root, R.id.subtitle)
            )
        }
    }
}
