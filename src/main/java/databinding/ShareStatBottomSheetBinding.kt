/*
 * Inflates the share stat bottom sheet layout and binds its cards RecyclerView and three share
 * buttons, which are held only as plain Views.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.R

/**
 * View binding of layout/share_stat_bottom_sheet.
 */
class ShareStatBottomSheetBinding(
    val root: View,
    val cardsRecycler: RecyclerView,
    val instagramButton: View,
    val snapchatButton: View,
    val genericShareButton: View
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShareStatBottomSheetBinding {
            // With attachToRoot false the inflater still uses parent to build the root's
            // LayoutParams but returns the sheet's own top view.
            val root = inflater.inflate(R.layout.share_stat_bottom_sheet, parent, false)
            // A null parent turns the attach request into a no-op.
            if (attachToParent) parent?.addView(root)
            return ShareStatBottomSheetBinding(
                root,
                ViewCompat.requireViewById(root, R.id.cards_recycler),
                ViewCompat.requireViewById(root, R.id.instagram_button),
                ViewCompat.requireViewById(root, R.id.snapchat_button),
                ViewCompat.requireViewById(root, R.id.generic_share_button)
            )
        }
    }
}
