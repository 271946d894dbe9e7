package app.dismiss

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Composable for when a dismissal can occur
 *
 * @param modifier modifier of element
 * @param content content surrounded by dismissable interaction
 * @param enabled whether the content is slid in and visible
 * @param onDismissed called when the content is tapped
 * @param minOffset horizontal offset of the content when not enabled
 * @param maxOffset horizontal offset of the content when enabled
 */
@Composable
fun DismissPanel(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    enabled: Boolean,
    onDismissed: () -> Unit,
    minOffset: Float = -200f,
    maxOffset: Float = 10f,
) {
    // internal dismissal offset of content
    val dismissOffset = remember { Animatable(initialValue = minOffset) }
    // Fraction of the way from minOffset to maxOffset, clamped to 0..1. With the defaults, an
    // offset of -95 gives 105 / 210 = 0.5, so the content fades in as it slides.
    val alpha = (dismissOffset.value.minus(minOffset).div(maxOffset.minus(minOffset)))
        .coerceIn(0f, 1f)

    // Keyed on enabled, so each toggle cancels the running slide and animates from the current
    // offset, letting a reversal mid-slide continue without a jump.
    LaunchedEffect(enabled) {
        if (enabled) dismissOffset.animateTo(
            maxOffset,
            spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessMediumLow
            )
        )
        else dismissOffset.animateTo(
            minOffset,
            spring(
                dampingRatio = Spring.DampingRatioNoBouncy,
                stiffness = Spring.StiffnessMediumLow
            )
        )
    }

    Box(
        modifier = modifier
            .graphicsLayer {
                // The this qualifier targets the layer property rather than the local alpha it
                // shadows.
                this.alpha = alpha
                translationX = dismissOffset.value
            }
            .pointerInput(Unit) {
                // any tap on the content dismisses it
                detectTapGestures(
                    onTap = { onDismissed() }
                )
            }, contentAlignment = Alignment.TopCenter
    ) { content.invoke() }
}
