package j9

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View

/** Starts and returns the slide of the view up into place from 400 dp below, over 300 ms. */
fun View.animator(): Animator =
    ObjectAnimator.ofFloat(this, View.TRANSLATION_Y, 400 * resources.displayMetrics.density, 0f).apply {
        duration = 300
        start()
    }
