package app.slowmode

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope

internal class SlowModeState(
    val slowModeCache: SlowModeCache,
) {
    val scope: GlobalScope = GlobalScope
    /**
     * Null means no countdown is running, and the countdown sets it back to null when done.
     */
    val remainingSeconds = MutableStateFlow<Int?>(null)
    val remainingSecondsView = remainingSeconds
    var job: Job? = null

    /**
     * Starts the cooldown after a post; the countdown runs in a coroutine of its own. It starts
     * undispatched, so the countdown's own job?.cancel() runs before job holds the new coroutine.
     */
    fun startSlowMode() {
        job?.cancel()
        job = scope.launch(start = CoroutineStart.UNDISPATCHED) { slowModeCountdown(this, this@SlowModeState) }
    }
}
