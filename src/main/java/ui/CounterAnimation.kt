package ui

import android.animation.ValueAnimator
import android.widget.TextView
import app.ui4.CountAnimatorListener

/** Counts the text from [from] to [to] over [duration] ms, handing each value to [updater] as well. */
fun TextView.animateCounter(from: Int, to: Int, updater: (Int) -> Unit, duration: Long) {
    val animator = ValueAnimator.ofInt(from, to)
    animator.duration = duration
    animator.addUpdateListener(CountAnimatorListener(updater, this))
    animator.start()
}
