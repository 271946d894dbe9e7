package util

import android.view.View

/** Shows the view and fades it in from transparent. */
fun View.fadeIn() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setDuration(300L)
}
