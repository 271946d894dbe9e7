package r9

import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView

/** Gradient fills of the profile views: a text's letters, or a background with a line below it. */
object GradientHelper {

    /** Fills the letters from startColor at the top to endColor at the bottom, with a shadow below. */
    fun applyGradient(view: TextView, startColor: Int, endColor: Int, shadowColor: Int, bottomShadowFactor: Float) {
        view.paint.shader = LinearGradient(0f, 0f, 0f, view.textSize, startColor, endColor, Shader.TileMode.CLAMP)
        view.setShadowLayer(1f, 0f, view.textSize * bottomShadowFactor / 10f, shadowColor)
        view.invalidate()
    }

    /**
     * A background from startColor (left) to endColor (right) over a line of lineColor lineWidth
     * pixels high at its bottom; the corners are rounded by radius times the view's height.
     */
    fun setGradient(view: View, startColor: Int, endColor: Int, lineColor: Int, lineWidth: Int, radius: Float) {
        val line = rounded(radius, intArrayOf(lineColor, lineColor))
        val fill = rounded(radius, intArrayOf(startColor, endColor))
        view.background = LayerDrawable(arrayOf(line, fill)).apply { setLayerInset(1, 0, 0, 0, lineWidth) }
    }

    private fun rounded(radius: Float, colors: IntArray): GradientDrawable =
        object : GradientDrawable(Orientation.LEFT_RIGHT, colors) {
            override fun onBoundsChange(r: Rect) {
                super.onBoundsChange(r)
                cornerRadius = r.height() * radius
            }
        }
}
