package j9

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Sets a gradient of [colors] in [orientation] as the view's background, its corners rounded by [cornerRatio] of the
 * view's height (kept as the view is laid out).
 */
fun View.applyGradient(colors: IntArray, cornerRatio: Float, orientation: GradientDrawable.Orientation) {
    background = object : GradientDrawable(orientation, colors) {
        override fun onBoundsChange(r: Rect) {
            super.onBoundsChange(r)
            cornerRadius = r.height() * cornerRatio
        }
    }
}
