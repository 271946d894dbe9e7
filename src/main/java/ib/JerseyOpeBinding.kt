/*
 * Inflates layout jersey_ope and fetches its GradientProgressBar and its progress text.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.selmenix.common.customviews.GradientProgressBar
import com.selmenix.squad.R

/**
 * View binding of layout/jersey_ope.
 */
class JerseyOpeBinding(
    val root: View,
    val pbOpe: GradientProgressBar,
    val tvProgress: TextView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): JerseyOpeBinding {
            val root = inflater.inflate(R.layout.jersey_ope, parent, false)
            // parent?.addView skips a null parent without error, so attachToParent has no effect
            // without one.
            if (attachToParent) parent?.addView(root)
            // Only two children are looked up; other views of the layout are reachable only
            // through root.
            return JerseyOpeBinding(
                root,
                ViewCompat.requireViewById(root, R.id.pb_ope),
                ViewCompat.requireViewById(root, R.id.tv_progress)
            )
        }
    }
}
