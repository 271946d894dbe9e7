/*
 * Adds a tap handler that shrinks an element while it is pressed and animates it back when the
 * press ends. onClick runs only when the press ends in a release, not a cancel. The press state
 * lives in remembered Compose state. The scale animates toward 0.9 while pressed and toward 1
 * otherwise, and a graphics layer applies it when drawing.
 */
package app.ui.press

import app.ui.card.PressState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

public fun Modifier.pressable(
    onClick: () -> Unit
): Modifier {
    val enabled = true
    val pressedScale = 0.9f
    return composed(
        factory = {
            if (!enabled) {
                this
            } else {
                val pressedState = remember { mutableStateOf(PressState.Released) }
                // The tap handler outlives recompositions, so it calls the latest click given.
                val currentOnClick by rememberUpdatedState(onClick)
                val animatedScale by animateFloatAsState(
                    targetValue = if (pressedState.value == PressState.Pressed) pressedScale else 1f,
                )
                // The pointer-input key is a constant, so the gesture coroutine keeps running
                // across recompositions.
                this.then(
                    this.pointerInput(
                        key1 = "",
                        block = {
                            detectTapGestures(
                                onPress = {
                                    pressedState.value = PressState.Pressed
                                    val released = tryAwaitRelease()
                                    pressedState.value = PressState.Released
                                    if (released) {
                                        // tryAwaitRelease returns false when the gesture is
                                        // cancelled. A cancelled press therefore restores the
                                        // scale without clicking.
                                        currentOnClick()
                                    }
                                },
                            )
                        },
                    )
                        .graphicsLayer {
                            // Scaling in the graphics layer changes only how the element is drawn,
                            // not its layout size.
                            scaleX = animatedScale
                            scaleY = animatedScale
                        }
                )
            }
        },
    )
}
