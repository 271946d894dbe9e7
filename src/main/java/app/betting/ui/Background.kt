/*
 * Describes how a UI surface is filled: one solid color, a gradient of several colors, or a
 * stroked outline over a background color.
 */
package app.betting.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color as ComposeColor

sealed class Background {
    data class Color(val color: ComposeColor) : Background()
    data class Gradient(val colors: List<ComposeColor>) : Background()
    data class Stroke(val strokeColor: ComposeColor, val backgroundColor: ComposeColor, val strokeWidth: Dp) : Background()
}
