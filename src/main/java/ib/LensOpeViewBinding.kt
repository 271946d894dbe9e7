/*
 * Inflates layout lens_ope_view and fetches its single ImageView, keeping both it and the root.
 */
package ib

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import com.selmenix.squad.R

/**
 * View binding of layout/lens_ope_view.
 */
class LensOpeViewBinding(
    val root: View,
    val image: ImageView
) {
    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LensOpeViewBinding {
            val root = inflater.inflate(R.layout.lens_ope_view, parent, false)
            if (attachToParent) parent?.addView(root)
            // The ImageView must carry the id image; without it requireViewById throws instead of
            // returning null.
            return LensOpeViewBinding(root, ViewCompat.requireViewById(root, R.id.image))
        }
    }
}
