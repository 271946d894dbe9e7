/*
 * Combines a pointer-input block that tracks presses with a graphics-layer block that scales the
 * element, and both share one pressed state. The press handler writes that state, the animated
 * scale reads it, and the layer block applies the scale to both axes.
 */
package app.ui.card

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Animates the element to [pressedScale] while it is pressed and calls [onClick] on release.
 * When disabled the modifier is returned unchanged.
 */
internal class PressedScaleModifier(
    private val enabled: Boolean,
    private val pressedScale: Float,
    private val tag: String,
    private val onClick: () -> Unit,
) : Function1<Modifier, Modifier> {

    override fun invoke(modifier: Modifier): Modifier = modifier.composed {
        if (!enabled) return@composed this

        // remember keeps one state object across recompositions, so the gesture handler and the
        // animation observe the same value.
        val pressedState = remember { mutableStateOf(PressedState.Released) }
        val scaleState = animateFloatAsState(
            targetValue = if (pressedState.value == PressedState.Pressed) pressedScale else 1f,
        )

        // Keyed on onClick, so a new lambda gives a new handler.
        val gestureInput = remember(onClick) {
            PressGestureCoroutine(
                onClick = onClick,
                pressedState = pressedState,
            )
        }
        // pointerInput restarts gesture detection whenever the tag or the handler changes.
        val pointerModifier = pointerInput(tag, gestureInput)

        val scaleBlock = remember(scaleState) { GraphicsLayerScaleBlock(scaleState) }

        // The pointer modifier comes before the graphics layer in the chain that is appended to
        // the incoming modifier.
        then(pointerModifier.graphicsLayer(scaleBlock))
    }
}
