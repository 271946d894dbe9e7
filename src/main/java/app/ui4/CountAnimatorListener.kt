/*
 * Sends each frame's integer value to a callback and posts a kind-0 TaggedRunnable that shows it.
 */
package app.ui4

import android.animation.ValueAnimator
import android.widget.TextView
import com.evrobex.selmenix.shop.ui.zalnoNia.NoOpIntConsumer

class CountAnimatorListener(
    private val callback: (Int) -> Unit,
    private val view: TextView,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // A non-Int value reaches the callback as 0, while the posted text shows the raw value.
        val count = animator.animatedValue as? Int ?: 0
        callback(count)
        view.post(TaggedRunnable(0, view, animator))
    }
}
