/*
 * Draws a 4 dp wide grey rounded bar whose height pulses. An infinite transition shrinks the bar
 * from width minus 4 down to 4 dp, then jumps back. The Box sets the outer height, and the Spacer
 * inside it takes the animated value.
 */
package app.nornefen

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun AlphaPulseBox(
    modifier: Modifier = Modifier,
    width: Float,
) {
    val finalAlpha = 4f

    // This is the start height and the Box height in dp. A width of 20 gives 16, so the bar runs
    // from 16 to 4 dp; below 8 it grows instead.
    val innerWidth = width - 4f
    val infiniteTransition = rememberInfiniteTransition("")
    // Each cycle holds the start value for 400 ms, moves linearly for 1000 ms, then restarts from
    // the start value.
    val animatedAlpha by infiniteTransition.animateFloat(
        initialValue = innerWidth,
        targetValue = finalAlpha,
        animationSpec = infiniteRepeatable(
            tween(
                durationMillis = 1000,
                delayMillis = 400,
                easing = LinearEasing,
            ),
            repeatMode = RepeatMode.Restart,
        ),
        label = ""
    )
    Box(
        modifier = modifier
            .height(innerWidth.dp)
            .padding(vertical = 2.dp)
    ) {
        // Aligned to the top, so only its bottom edge moves as it changes.
        Spacer(
            modifier = Modifier
                .height(animatedAlpha.dp)
                .align(Alignment.TopCenter)
                .background(
                    color = Color(0xFF9C9FAD),
                    shape = CircleShape,
                )
                .width(4.dp)
        )
    }
}
