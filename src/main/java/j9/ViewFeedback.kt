package j9

import android.view.View

/** Dims a control that is not ready yet; it stays clickable. */
fun View.setDisabledStyle() {
    alpha = 0.5f
}

/** Shakes the view sideways to refuse an input. */
fun View.shake() {
    val distance = 10 * resources.displayMetrics.density
    animate().translationX(distance).setDuration(50).withEndAction {
        animate().translationX(-distance).setDuration(50).withEndAction {
            animate().translationX(0f).setDuration(50)
        }
    }
}
