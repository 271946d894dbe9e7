package app.ui4

import coroutines.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import coroutines.ScopeUtils

suspend fun CoroutineScope.countdown(
    count: Int,
    onTick: suspend (Int) -> Unit,
    interval: Long,
    onFinish: suspend () -> Unit,
) {
    // Initialize the counter
    var counter = count

    // Run the countdown on the background dispatcher
    CoroutineLauncher.withContext(Dispatchers.Default) {
        // Ticks run from count down to 0, giving count + 1 calls; a negative count ticks none.
        while (ScopeUtils.isActive(this) && counter >= 0) {
            onTick(counter)
            counter--

            // Wait before the next tick
            delay(interval)
        }

        // Once the loop is finished, call the onFinish function
        if (ScopeUtils.isActive(this)) {
            onFinish()
        }
    }

    // Cancels the receiver scope itself, not just this countdown.
    ScopeUtils.cancel(this, null)
}
