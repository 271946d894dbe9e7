/*
 * Runs one slow-mode cooldown: it drops any earlier job, sets the remaining time to the cached
 * length, and subtracts one each second until it reaches zero.
 */
package app.slowmode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay

internal suspend fun slowModeCountdown(
    scope: CoroutineScope,
    slowModeState: SlowModeState,
) {
    slowModeState.job?.cancel()
    slowModeState.job = null
    slowModeState.remainingSeconds.value = slowModeState.slowModeCache.slowModeSeconds

    while (slowModeState.remainingSeconds.value != 0) {
        delay(1000)
        slowModeState.remainingSeconds.value = slowModeState.remainingSeconds.value?.minus(1)
    }

    // Null marks that no cooldown is active, then cancelling the passed scope ends its coroutine.
    slowModeState.remainingSeconds.value = null
    slowModeState.job = null
    scope.cancel()
}
