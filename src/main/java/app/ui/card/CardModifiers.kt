package app.ui.card

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

/**
 * Scales the element down to [pressedScale] while it is pressed and calls [onClick] when it is clicked.
 */
fun Modifier.clickable(
    key: String = "",
    pressedScale: Float = .9f,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
): Modifier {
    // composed gives each call site its own remembered interaction source and animation state;
    // without it, state could not be held per element.
    return composed {
        // A new key creates a new source, which drops any press still being tracked.
        val interactionSource = remember(key) { MutableInteractionSource() }
        val isPressed by interactionSource.collectIsPressedAsState()
        // Animates between 1 and pressedScale. With the default .9, a pressed element shrinks to
        // 90% and springs back on release.
        val scale by animateFloatAsState(if (isPressed) pressedScale else 1f)
        // Scaling happens in the graphics layer, so layout size is unchanged. With indication null
        // there is no ripple, and the scale is the only press feedback.
        graphicsLayer {
            scaleX = scale
            scaleY = scale
        }.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = enabled,
            onClick = onClick
        )
    }
}

/** clickable keyed by a tag (the tracking tag of the element). */
fun Modifier.clickable(tag: String, onClick: () -> Unit): Modifier = clickable(key = tag, onClick = onClick)

/** clickable keyed by its tap hint. */
fun Modifier.clickable(onClick: () -> Unit, tapHint: String): Modifier = clickable(key = tapHint, onClick = onClick)

/** [clickable] keyed by the element's tracking tag, under the name the league rewards call it. */
fun Modifier.clickableWithTag(tag: String, onClick: () -> Unit): Modifier = clickable(key = tag, onClick = onClick)

fun Modifier.setSelmenixCardUi(
    backgroundGradient: List<Color>,
    borderColor: Color,
    commonShape: Shape
): Modifier = this.then(
    Modifier
        // Background gradient.
        .background(brush = Brush.linearGradient(backgroundGradient), shape = commonShape)
        // Shadow
        .background(color = Color.Black.copy(alpha = .3f), shape = commonShape)
        // Lifts the top layer so the shadow shows beneath it.
        .padding(bottom = 5.dp)
        .background(brush = Brush.linearGradient(backgroundGradient), shape = commonShape)
        .border(1.dp, color = borderColor, shape = commonShape)
)

/**
 * This effect does the glare across the cards.
 * A white gradient whose end point is moved along the x axis
 * via [translateAnim] on an endless loop.
 */
fun Modifier.shimmer(): Modifier = composed {
    // The ends are bright and the middle is dim, so the glare reads as a dim band between two
    // highlights.
    val shimmerColors = listOf(
        Color.White.copy(alpha = 0.9f),
        Color.White.copy(alpha = 0.3f),
        Color.White.copy(alpha = 0.9f),
    )

    val transition = rememberInfiniteTransition()
    // Moves linearly from 0 to 1000 px over 1000 ms, then restarts at 0 rather than reversing.
    val translateAnim = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1000f,
        animationSpec = infiniteRepeatable(
            animation = tween(1000, easing = LinearEasing),
        ),
    )

    // Start stays at x = 200 while end sweeps 0 to 1000. For the first 200 ms end is left of
    // start, so the gradient runs backwards.
    val width = 200f
    val start = Offset(width, 0f)
    val end = Offset(x = translateAnim.value, y = 0f)

    // The background modifier paints behind the element's content.
    background(brush = Brush.linearGradient(shimmerColors, start = start, end = end))
}

/** The forms in which the screens call [clickable] with the modifier handed in. */
object CardModifiers {
    fun clickable(modifier: Modifier = Modifier, cardId: String = "", onClick: () -> Unit): Modifier =
        modifier.clickable(key = cardId, onClick = onClick)

    fun clickable2(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** The call with its default mask: bit 2 leaves the pressed scale out, bit 4 the enabled flag. */
    fun clickableWithTag(modifier: Modifier, tag: String, pressedScale: Float, enabled: Boolean, onClick: () -> Unit, mask: Int): Modifier =
        modifier.clickable(tag, if (mask and 2 != 0) .9f else pressedScale, if (mask and 4 != 0) true else enabled, onClick)
}

/** [clickable] in the form the leaderboard's buttons call: pressed to [scale], clicks only while [enabled]. */
fun Modifier.bounceClick(scale: Float = .9f, enabled: Boolean = true, onClick: () -> Unit = {}): Modifier =
    clickable(pressedScale = scale, enabled = enabled, onClick = onClick)
