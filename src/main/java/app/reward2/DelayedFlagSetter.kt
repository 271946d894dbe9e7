package app.reward2

import d1.p1_2
import q70.u0_2

internal suspend fun DelayedFlagSetter(
    onFinished: (() -> Unit)?,
    visibleIcon: p1_2<Boolean>
) {
    u0_2.a(500L)
    visibleIcon.value = true
    u0_2.a(300L)
    // onFinished always runs after the hint flag is set and must not be null.
    onFinished!!.invoke()
}
