/*
 * Inflates the team card layout and binds its card ImageView plus five plain views, viewC to
 * viewG, all required under the new root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/team_card_view: the card's picture inside the five parts of its frame.
 */
class TeamCardViewBinding(
    val root: View,
    val ivCard: ImageView,
    val viewC: View,
    val viewD: View,
    val viewE: View,
    val viewF: View,
    val viewG: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TeamCardViewBinding {
            // The parent, when given, only supplies LayoutParams; attachment is done on the next
            // line so that root stays the card layout.
            val root = inflater.inflate(R.layout.team_card_view, parent, false)
            if (attachToParent) parent?.addView(root)
            // Each of the six lookups throws IllegalArgumentException if its id is absent, so the
            // layout must keep all of them.
            return TeamCardViewBinding(
                root,
                ViewCompat.requireViewById(root, R.id.iv_card),
                ViewCompat.requireViewById(root, R.id.view_c),
                ViewCompat.requireViewById(root, R.id.view_d),
                ViewCompat.requireViewById(root, R.id.view_e),
                ViewCompat.requireViewById(root, R.id.view_f),
                ViewCompat.requireViewById(root, R.id.view_g)
            )
        }
    }
}
