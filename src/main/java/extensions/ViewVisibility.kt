package extensions

import android.view.View

/**
 * Takes the view out of the layout (GONE), as the screens do with views that have nothing to show.
 */
fun View.hide() {
    visibility = View.GONE
}
