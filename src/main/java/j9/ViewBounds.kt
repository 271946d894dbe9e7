package j9

import android.graphics.RectF
import android.view.View

/** The view's bounds on screen, in pixels. */
fun View.rectOf(): RectF {
    val location = IntArray(2)
    getLocationOnScreen(location)
    return RectF(location[0].toFloat(), location[1].toFloat(), (location[0] + width).toFloat(), (location[1] + height).toFloat())
}
