/*
 * Inflates layout/share_stat, adds it to the given parent if asked, and resolves nine child views
 * by id into the binding. Any id missing from the layout makes requireViewById throw, so the
 * layout and this class must change together.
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
 * View binding of layout/share_stat: the user's card with level, matches, win rate and a share icon.
 */
class ShareStatBinding(
    val root: View,
    val cardview: View,
    val ivAvatar: ImageView,
    val name: TextView,
    val subtitle: TextView,
    val count: TextView,
    val matchesText: TextView,
    val percent: TextView,
    val tvGoat: TextView,
    val ivShare: ImageView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShareStatBinding {
            val root = inflater.inflate(R.layout.share_stat, parent, false)
            // The root is added after inflation at the end of the parent's children, using the
            // layout params built for that parent during inflation.
            if (attachToParent) parent?.addView(root)
            return ShareStatBinding(
                root,
                ViewCompat.requireViewById(root, R.id.cardview),
                ViewCompat.requireViewById(root, R.id.iv_avatar),
                ViewCompat.requireViewById(root, R.id.name),
                ViewCompat.requireViewById(root, R.id.subtitle),
                ViewCompat.requireViewById(root, R.id.count),
                ViewCompat.requireViewById(root, R.id.matches_text),
                ViewCompat.requireViewById(root, R.id.percent),
                ViewCompat.requireViewById(root, R.id.tv_goat),
                ViewCompat.requireViewById(root, R.id.iv_share)
            )
        }
    }
}
