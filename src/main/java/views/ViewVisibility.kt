package views

import android.view.View

/** Puts the view back in the layout (VISIBLE). */
fun View.show() {
    visibility = View.VISIBLE
}

/** Fades the view to transparent, then takes it out of the layout. */
fun View.fadeOut() {
    animate().alpha(0f).setDuration(300).withEndAction { visibility = View.GONE }
}

/** Keeps an off-screen capture view laid out (so it can be drawn to a bitmap) but not shown. */
fun View.configureViewVisibility() {
    visibility = View.INVISIBLE
}
