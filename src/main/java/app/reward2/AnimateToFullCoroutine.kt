/*
 * Fades the given Animatable float from its current value up to 1.0 over a 500 ms tween,
 * suspending until done.
 */
package app.reward2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

internal suspend fun AnimateToFullCoroutine(animatableAlpha: Animatable<Float, AnimationVector1D>) {
    val animationSpec = tween<Float>(500)
    animatableAlpha.animateTo(1.0f, animationSpec)
}
