package app.slowmode

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import q70.n1_2

internal class SlowModeState(
    val slowModeCache: SlowModeCache,
) {
    val idleState: n1_2 = n1_2.a
    /**
     * Null means no countdown is running, and the countdown sets it back to null when done.
     */
    val remainingSeconds = MutableStateFlow<Int?>(null)
    val remainingSecondsView = remainingSeconds
    var job: Job? = null
}
