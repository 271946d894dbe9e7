/*
 * Runs a timed bar animation. After a 500 ms pause, the first animatable jumps to the first
 * layout's y position, the second animatable animates to 1 over 400 ms, and after 300 ms more the
 * first animatable slides over 1000 ms to the second layout's y.
 */
package app.competition.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.delay

suspend fun barAnimationSequence(
    first: LayoutCoordinates?,
    second: LayoutCoordinates?,
    container: LayoutCoordinates?,
    firstAnimatable: Animatable<Float, AnimationVector1D>,
    secondAnimatable: Animatable<Float, AnimationVector1D>
) {
    // If any coordinate is null, the function returns and neither animatable changes.
    if (first == null || second == null || container == null) return
    delay(500)
    // Both positions are measured relative to container, so the start and end values share one
    // coordinate space.
    firstAnimatable.snapTo(
        container.localPositionOf(first, Offset.Zero).y,
    )
    secondAnimatable.animateTo(
        1f,
        tween(400)
    )
    delay(300)
    firstAnimatable.animateTo(
        container
            .localPositionOf(second, Offset.Zero)
            .y, tween(1000)
    )
}
