package r9

import android.graphics.drawable.GradientDrawable
import android.view.View

/** Backgrounds of the profile badges: a round three-stop gradient, lighter above and darker below. */
object GradientStyler {
    fun applyGradient(view: View, baseColor: Int, darkerColor: Int, lighterColor: Int, alpha: Float) {
        view.background = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(lighterColor, baseColor, darkerColor)
        ).apply {
            shape = GradientDrawable.OVAL
            this.alpha = (alpha * 255).toInt()
        }
    }
}
