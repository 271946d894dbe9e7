/*
 * Inflates the end cell layout and binds its avatar image and the text for the remaining members,
 * adding the root to a parent only on request.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.imageview.ShapeableImageView
import com.selmenix.squad.R

/** View binding of layout/end_cell: the last cell of a stacked avatar row, counting the members not shown. */
class EndCellBinding(val root: View, val ivAvatar: ShapeableImageView, val tvRestMembers: TextView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EndCellBinding {
            val root = inflater.inflate(R.layout.end_cell, parent, false)
            if (attachToParent) parent?.addView(root)
            // requireViewById searches root and its descendants, so a missing iv_avatar or
            // tv_rest_members throws IllegalArgumentException before any binding exists.
            return EndCellBinding(
                root,
                ViewCompat.requireViewById(root, R.id.iv_avatar),
                ViewCompat.requireViewById(root, R.id.tv_rest_members),
            )
        }
    }
}
