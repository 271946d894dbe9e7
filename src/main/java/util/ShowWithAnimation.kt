package util

import android.view.View

/**
 * Fades the view in, keeps it shown for a few seconds, then fades it out and hides it again.
 */
fun View.showWithAnimation() {
    animate().cancel()
    alpha = 0f
    visibility = View.VISIBLE
    animate().alpha(1f).setStartDelay(0L).setDuration(300L).withEndAction {
        animate().alpha(0f).setStartDelay(3000L).setDuration(300L).withEndAction {
            visibility = View.GONE
            animate().setStartDelay(0L)
        }
    }
}
