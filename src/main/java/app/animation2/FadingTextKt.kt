/*
 * Shows a bold, centered, outlined text while the controller's state holds a value, fades it in
 * and shifts it slightly sideways, then clears the state so the text disappears. FadingText keys a
 * LaunchedEffect on that value. A non-null value starts two parallel animations, and the
 * translation one writes null back when it finishes. That null removes the Box and re-runs the
 * effect, which snaps both animations back to 0. rememberController supplies the state object that
 * callers keep and set.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.AppFontFamily
import app.theme.LocalAppColors
import kotlinx.coroutines.launch

@Composable
fun FadingText(
    modifier: Modifier,
    controller: OutlinedTextState,
    alpha: Float
) {
    // Both animations are remembered so their values survive recomposition; starting at 0 means
    // invisible and unshifted.
    val controlXTranslationAnimation = remember { Animatable(0f) }
    val controlAlphaAnimation = remember { Animatable(0f) }

    // Keying on the value restarts the effect for each new text and cancels any animations still
    // running for the previous one.
    LaunchedEffect(controller.state.value) {
        if (controller.state.value != null) {
            launch {
                controlXTranslationAnimation.animateTo(
                    targetValue = 0f,
                    animationSpec = keyframes {
                        // translationX moves from 0 up to 1 pixel by 300 ms, holds there until
                        // 1500 ms, and returns to 0 at 2000 ms.
                        durationMillis = 2000
                        1.0f at 300
                        1.0f at 1500
                    }
                )
                // Reached only after the full 2000 ms; if a new value cancels the effect first,
                // animateTo throws and this line is skipped.
                controller.state.value = null
            }

            launch {
                // With these control points the alpha rises quickly at first and then approaches
                // the target slowly, reaching it at 2000 ms, together with the translation.
                controlAlphaAnimation.animateTo(
                    targetValue = alpha,
                    animationSpec = tween(
                        durationMillis = 2000,
                        easing = CubicBezierEasing(
                            0.10f,
                            1.17f,
                            0.71f,
                            0.83f
                        )
                    )
                )
            }
        } else {
            // Reached once the state is cleared, so the next text starts its fade and shift from
            // 0.
            controlAlphaAnimation.snapTo(0f)
            controlXTranslationAnimation.snapTo(0f)
        }
    }

    val state = controller.state.value
    if (state != null) {
        // graphicsLayer reads the animated values while drawing, so each frame updates the layer
        // without recomposing the texts.
        Box(
            modifier = modifier
                .graphicsLayer {
                    this.alpha = controlAlphaAnimation.value
                    translationX = controlXTranslationAnimation.value
                },
            contentAlignment = Alignment.Center
        ) {
            val textStyle = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                textAlign = TextAlign.Center,
            )

            val colors = LocalAppColors.current
            // Converts 4 pixels to dp and passes the number on as the stroke width; at a density
            // of 2 this gives 2.
            val borderWidth = with(LocalDensity.current) { 4.toDp().value }

            // Stroked copy of the text, drawn beneath the filled one
            Text(
                text = state,
                modifier = Modifier.fillMaxWidth(),
                style = textStyle.copy(
                    color = colors.darkHighlighted,
                    drawStyle = Stroke(
                        width = borderWidth,
                        join = StrokeJoin.Miter
                    )
                )
            )

            // Drawn after the stroked copy, so the white fill sits on top of the outline.
            Text(
                text = state,
                modifier = Modifier.fillMaxWidth(),
                style = textStyle.copy(
                    color = Color.White,
                )
            )
        }
    }
}

@Composable
fun rememberController(): OutlinedTextState {
    // remember keeps a single instance per call site across recompositions.
    return remember { OutlinedTextState() }
}
