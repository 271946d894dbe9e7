/*
 * Draws a small round knob of nested circles sized by strokeWidth, with a faint purple shadow
 * circle offset downward; every offset and inset scales with strokeWidth.
 */
package app.league.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun ProgressIndicator(modifier: Modifier = Modifier, strokeWidth: Dp = 16.dp) {
    val shape = CircleShape
    // For the default 16 dp this gives a 2 dp shadow drop and a 1 dp inner padding, so the pink
    // circle is 14 dp across and the magenta one is 14 dp wide by 13 dp tall, sitting lower and
    // leaving a pink rim along the top.
    val shadowOffset = strokeWidth * 0.125f
    val borderWidth = 1.dp
    val innerPadding = strokeWidth * 0.0625f
    Spacer(
        modifier
            .background(Color.White, shape)
            .size(strokeWidth)
            .drawBehind {
                // Shadow circle shifted down below the indicator
                drawCircle(
                    color = Color(0xFF4E0070).copy(alpha = 0.2f),
                    radius = strokeWidth.toPx() / 2,
                    center = Offset(
                        strokeWidth.toPx() / 2,
                        shadowOffset.toPx() + strokeWidth.toPx() / 2
                    )
                )
            }
            .border(borderWidth, Color(0xFF4E0070), shape)
            .padding(innerPadding)
            .background(Color(0xFFFFC6D0), shape)
            .padding(top = innerPadding)
            .background(Color(0xFFC50779), shape)

    )

}
