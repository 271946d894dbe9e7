/*
 * Inflates one squad avatar layout and binds its ShapeableImageView, adding the root to an
 * optional parent when asked.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.google.android.material.imageview.ShapeableImageView
import com.selmenix.squad.R

/** View binding of layout/squad_avatar: one member avatar of a squad's stacked avatar row. */
class SquadAvatarBinding(val root: View, val ivAvatar: ShapeableImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SquadAvatarBinding {
            val root = inflater.inflate(R.layout.squad_avatar, parent, false)
            if (attachToParent) parent?.addView(root)
            // A missing iv_avatar throws IllegalArgumentException; a view of another class under
            // that id fails the cast to ShapeableImageView.
            return SquadAvatarBinding(root, ViewCompat.requireViewById(root, R.id.iv_avatar))
        }
    }
}
