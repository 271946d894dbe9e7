/*
 * Gives a view a press effect: touch-down shrinks it to 90% over 100 ms, touch-up restores full
 * size and clicks it, and cancel restores size without clicking.
 */
package app.ui4

import android.view.MotionEvent
import android.view.View
import com.google.android.material.card.MaterialCardView

class BounceTouchListener(
    private val view: View,
) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Animate to 90% scale (smaller)
                this.view.animate().scaleX(0.90f).scaleY(0.90f).setDuration(100)
            }

            MotionEvent.ACTION_UP -> {
                // Animate back to normal scale
                this.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100)
                // Returning true below stops the touched view's own onTouchEvent from running, so
                // the click is fired here instead.
                this.view.performClick()
            }

            MotionEvent.ACTION_CANCEL -> {
                // Animate back to normal scale without clicking
                this.view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(100)
            }

            else -> return false
        }
        // Consuming DOWN is what makes the later UP and CANCEL events reach this listener.
        return true
    }
}
