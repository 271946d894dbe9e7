/*
 * Draws a horizontal progress bar with fully rounded ends: a grey track with an outline, then a
 * gradient fill and a darker outline sized to the progress fraction of the canvas width, each
 * layer painted over the one before.
 */
package app.clubcard

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

@Composable
fun ProgressRing(modifier: Modifier = Modifier, progress: Float) {
    // remember(progress) rebuilds the lambda only when progress changes; size is read inside it at
    // draw time, so a resized canvas still draws at its new size.
    val draw: DrawScope.() -> Unit = remember(progress) {
        {
            // Fully rounded ends: the corner radius is half the height
            val radius = size.height / 2
            val cornerRadius = CornerRadius(radius, radius)

            drawRoundRect(
                color = Color(0xFFF3F3F3),
                cornerRadius = cornerRadius,
            )

            drawRoundRect(
                color = Color(0xFFE7E7E7),
                cornerRadius = cornerRadius,
                style = Stroke(width = 3f),
            )

            // progress is not clamped: on a 300px-wide canvas, 0.5 gives a 150px fill and 1.2
            // gives a 360px fill that runs past the track.
            drawRoundRect(
                brush = Brush.sweepGradient(
                    listOf(
                        Color(0xFFFF7576),
                        Color(0xFFFF17CC),
                    ),
                ),
                size = size.copy(width = size.width * progress),
                cornerRadius = cornerRadius,
            )

            // Stroke width 3f is in pixels, not dp.
            drawRoundRect(
                color = Color(0xFFC0367B),
                size = size.copy(width = size.width * progress),
                cornerRadius = cornerRadius,
                style = Stroke(width = 3f),
            )
        }
    }
    Canvas(
        modifier = modifier,
        onDraw = draw,
    )
}
