/*
 * Rounds a view's background corners, optionally treating the radius as dp and converting it to
 * pixels first. Because it is a Runnable, the work happens whenever it is run or posted.
 */
package app.ui4

import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView

class CornerRadiusRunnable(
    private val radius: Float,
    private val view: View,
    private val scaleForDensity: Boolean,
) : Runnable {
    override fun run() {
        val drawable = view.background
        val radiusInPx = if (scaleForDensity) {
            val dpiDensity = if (view.context != null) {
                view.context.resources.displayMetrics.densityDpi
            } else {
                // With no context, the system display metrics supply the density.
                Resources.getSystem().displayMetrics.densityDpi
            }
            // dp to px is radius times densityDpi over DENSITY_DEFAULT (160), e.g. 8 at 480 dpi
            // gives 24 px.
            radius * (dpiDensity.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
        } else {
            radius
        }
        if (view is ImageView) {
            // Lets the ImageView's content be clipped to the rounded background outline.
            view.clipToOutline = true
        }
        if (drawable is GradientDrawable) {
            drawable.cornerRadius = radiusInPx
        } else if (drawable is ColorDrawable) {
            val color = drawable.color
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = radiusInPx
            gradientDrawable.setColor(color)
            view.background = gradientDrawable
        } else {
            // Any other non-null background is left alone; only a missing one gets a new,
            // colourless rounded GradientDrawable.
            if (drawable is LayerDrawable || drawable != null) {
                return
            }
            val gradientDrawable = GradientDrawable()
            gradientDrawable.cornerRadius = radiusInPx
            view.background = gradientDrawable
        }
    }
}
