/*
 * Plays a timed reveal in one coroutine: pause, animate the value to 1, pause, show, pause, then
 * report completion.
 */
package app.reward2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun PulseAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    onFinished: () -> Unit,
    visibleState: MutableState<Boolean>,
) {
    delay(500)
    animatable.animateTo(1f, tween(durationMillis = 500))
    delay(300)
    visibleState.value = true
    delay(300)
    // Skipped if the calling coroutine is cancelled during any earlier delay or the animation.
    onFinished()
}
