package app.ui4

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.countdown(
    count: Int,
    onTick: suspend (Int) -> Unit,
    interval: Long,
    onFinish: suspend () -> Unit,
) {
    // Initialize the counter
    var counter = count

    // Run the countdown on the background dispatcher
    withContext(Dispatchers.Default) {
        // Ticks run from count down to 0, giving count + 1 calls; a negative count ticks none.
        while (isActive && counter >= 0) {
            onTick(counter)
            counter--

            // Wait before the next tick
            delay(interval)
        }

        // Once the loop is finished, call the onFinish function
        if (isActive) {
            onFinish()
        }
    }

    // Cancels the receiver scope itself, not just this countdown.
    cancel(null)
}
