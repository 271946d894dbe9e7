package r9

import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View

/** Raised tile backgrounds of the reward views. */
object ViewConstraints {

    /**
     * A tile of fill colour with a border of stroke colour, over a base of background colour that shows
     * depth pixels below it; the corners are rounded by radius times the view's height.
     */
    fun applyStyle(view: View, fill: Int, stroke: Int, background: Int, depth: Int, radius: Float) {
        val base = rounded(radius).apply { setColor(background) }
        val top = rounded(radius).apply {
            setColor(fill)
            setStroke((view.resources.displayMetrics.density * 2).toInt(), stroke)
        }
        view.background = LayerDrawable(arrayOf(base, top)).apply { setLayerInset(1, 0, 0, 0, depth) }
    }

    private fun rounded(radius: Float): GradientDrawable =
        object : GradientDrawable() {
            override fun onBoundsChange(r: Rect) {
                super.onBoundsChange(r)
                cornerRadius = r.height() * radius
            }
        }
}
