/*
 * Inflates layout/unit detached, adds it to the parent when attachToParent is set, and looks up
 * the logo, value and icon views by id, each of which must exist in the layout.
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
 * View binding of layout/unit: a unit's logo, its value and a trailing icon.
 */
class UnitBinding(val root: View, val logo: ImageView, val value: TextView, val icon: ImageView) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): UnitBinding {
            // Inflated with attachToRoot false, so the returned view is the layout's own root and
            // not the parent.
            val root = inflater.inflate(R.layout.unit, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return UnitBinding(
                root,
                ViewCompat.requireViewById<ImageView>(root, R.id.logo),
                ViewCompat.requireViewById<TextView>(root, R.id.value),
                ViewCompat.requireViewById<ImageView>(root, R.id.icon)
            )
        }
    }
}
