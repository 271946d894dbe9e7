package j9

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

/** Draws the text itself in a gradient of [colors] running in [orientation], once the view has its size. */
fun TextView.applyGradientTo(colors: IntArray, orientation: GradientDrawable.Orientation) {
    post {
        val w = width.toFloat()
        val h = height.toFloat()
        val (start, end) = when (orientation) {
            GradientDrawable.Orientation.RIGHT_LEFT -> (w to 0f) to (0f to 0f)
            GradientDrawable.Orientation.TOP_BOTTOM -> (0f to 0f) to (0f to h)
            GradientDrawable.Orientation.BOTTOM_TOP -> (0f to h) to (0f to 0f)
            else -> (0f to 0f) to (w to 0f)
        }
        paint.shader = LinearGradient(start.first, start.second, end.first, end.second, colors, null, Shader.TileMode.CLAMP)
        invalidate()
    }
}
