package app.leaderboard.ui2

import a0.k2_2
import b0.n1_2
import d1.z3_2

class ScrollAnimationJob(
    val label: k2_2,
    val animation: z3_2<Float>,
) {

    // Scrolls by the distance between the animated offset and the current position
    suspend fun run() {
        val length = animation.value.toInt()
        // The scroll amount is the difference: a value of 300 at h() 120 gives 180.
        n1_2.c(label, length - label.h())
    }
}
