/*
 * Adds a background to a modifier chain according to the Background variant. The variant can be a
 * solid color, a horizontal gradient, or a solid fill with a border, each drawn in the given
 * shape.
 */
package ui.background

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.betting.ui.Background
import androidx.compose.ui.graphics.Brush

fun Modifier.applyBackground(backgroundType: Background, shape: Shape): Modifier {
    val backgroundModifier = when (backgroundType) {
        is Background.Color -> {
            Modifier.background(
                color = backgroundType.color,
                shape = shape
            )
        }
        is Background.Gradient -> {
            // The gradient runs left to right across the colors in list order.
            Modifier.background(
                brush = Brush.horizontalGradient(backgroundType.colors),
                shape = shape
            )
        }
        is Background.Stroke -> {
            // The background comes before the border, so the stroke draws on top of the fill.
            Modifier
                .background(
                    color = backgroundType.backgroundColor,
                    shape = shape
                )
                .border(
                    width = backgroundType.strokeWidth,
                    color = backgroundType.strokeColor,
                    shape = shape
                )
        }
    }
    // Appended with then, so it comes after whatever is already in this chain.
    return this.then(backgroundModifier)
}
