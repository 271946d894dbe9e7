package app.reward2

import d1.p1_2
import kotlinx.coroutines.delay

internal suspend fun DelayedFlagSetter(
    onFinished: (() -> Unit)?,
    visibleIcon: p1_2<Boolean>
) {
    delay(500L)
    visibleIcon.value = true
    delay(300L)
    // onFinished always runs after the hint flag is set and must not be null.
    onFinished!!.invoke()
}
