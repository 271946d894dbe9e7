/*
 * Waits 500 ms, sets the given flag to true, waits 300 ms more, then invokes onFinished.
 */
package app.reward2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun DelayedFlagSetter(
    onFinished: (() -> Unit)?,
    visibleIcon: MutableState<Boolean>
) {
    delay(500L)
    visibleIcon.value = true
    delay(300L)
    onFinished!!.invoke()
}
