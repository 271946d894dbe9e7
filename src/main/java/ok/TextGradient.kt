package ok

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.widget.TextView

/**
 * Paints the letters of this text with a gradient of colors running in the given direction across
 * the text's own width and height, so the text must be set first.
 */
fun TextView.setGradient(colors: IntArray, orientation: GradientDrawable.Orientation) {
    val width = paint.measureText(text.toString())
    val height = textSize
    val (x0, y0, x1, y1) = when (orientation) {
        GradientDrawable.Orientation.LEFT_RIGHT -> listOf(0f, 0f, width, 0f)
        GradientDrawable.Orientation.RIGHT_LEFT -> listOf(width, 0f, 0f, 0f)
        GradientDrawable.Orientation.TOP_BOTTOM -> listOf(0f, 0f, 0f, height)
        GradientDrawable.Orientation.BOTTOM_TOP -> listOf(0f, height, 0f, 0f)
        GradientDrawable.Orientation.TL_BR -> listOf(0f, 0f, width, height)
        GradientDrawable.Orientation.BR_TL -> listOf(width, height, 0f, 0f)
        GradientDrawable.Orientation.TR_BL -> listOf(width, 0f, 0f, height)
        GradientDrawable.Orientation.BL_TR -> listOf(0f, height, width, 0f)
    }
    paint.shader = LinearGradient(x0, y0, x1, y1, colors, null, Shader.TileMode.CLAMP)
    invalidate()
}
