package j9

import android.view.View
import android.view.ViewGroup

/** The start margin of the view in pixels, the gap the screen keeps from its edges; 0 without margins. */
fun View.cardMargin(): Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0

/** Sets the start and end margins of the view, in pixels. */
fun View.setHorizontalMargins(start: Int, end: Int) {
    val params = layoutParams as? ViewGroup.MarginLayoutParams ?: return
    params.marginStart = start
    params.marginEnd = end
    layoutParams = params
}
