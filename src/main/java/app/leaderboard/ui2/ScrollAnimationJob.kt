package app.leaderboard.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.runtime.State

class ScrollAnimationJob(
    val label: ScrollState,
    val animation: State<Float>,
) {

    // Scrolls by the distance between the animated offset and the current position
    suspend fun run() {
        val length = animation.value.toInt()
        // The scroll amount is the difference: a value of 300 at value 120 gives 180.
        label.scrollBy((length - label.value).toFloat())
    }
}
