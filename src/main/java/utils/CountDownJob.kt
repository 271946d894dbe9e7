/*
 * Counts down in a coroutine launched in the receiver scope; cancelling the returned Job stops it.
 * For count 3 it calls 3, 2, 1 with a delay after each, then 0, then overCallback.
 */
package utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration

/** Calls [callback] with count, count - 1, ... 0, one [interval] apart, then [overCallback]. */
fun CoroutineScope.createCountDownJob(
    count: Int,
    callback: suspend (Int) -> Unit,
    interval: Duration,
    overCallback: suspend () -> Unit,
): Job = launch {
    // A count of zero or less skips the loop, so 0 and overCallback come at once.
    for (remaining in count downTo 1) {
        callback(remaining)
        delay(interval)
    }
    callback(0)
    overCallback()
}
