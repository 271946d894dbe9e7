package uiutil

import android.graphics.drawable.GradientDrawable
import android.view.View
import app.ui4.GradientRunnable

/**
 * Gives view a gradient background of colors in the given direction, once it is laid out; angle
 * is the corner radius as a factor of the view's height (0 keeps square corners).
 */
fun setCustomGradient(angle: Float, angleOrientation: GradientDrawable.Orientation, view: View, colors: IntArray) {
    view.post(GradientRunnable(angle, angleOrientation, view, colors))
}
