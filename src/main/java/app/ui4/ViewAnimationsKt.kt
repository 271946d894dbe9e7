package app.ui4

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View

fun View.playShake() {
    // Create shake animation frames
    val animator1 = ObjectAnimator.ofFloat(this, "translationX", -50f)
    val animator2 = ObjectAnimator.ofFloat(this, "translationX", 50f)
    val animator3 = ObjectAnimator.ofFloat(this, "translationX", 0f)

    // Create an AnimatorSet
    val animatorSet = AnimatorSet()

    // Set repeat mode, duration and repeat count
    animator1.repeatMode = ValueAnimator.REVERSE
    // REVERSE sends the view back to its starting offset after each swing.
    animator2.repeatMode = ValueAnimator.REVERSE
    animator1.duration = 50
    animator2.duration = 50
    animator3.duration = 50
    // repeatCount 1 runs each animator twice, so 3 × 2 × 50 ms = 300 ms in total.
    animator1.repeatCount = 1
    animator2.repeatCount = 1
    animator3.repeatCount = 1

    // Play the animations sequentially
    animatorSet.playSequentially(animator1, animator2, animator3)

    // Start the shake animation
    animatorSet.start()
}
