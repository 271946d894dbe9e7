// Stands in for Compose's Brush under the name the welcome screen's badge gradient uses, and its horizontal
// gradient builder from a colour list.
package app.graphics.paint

import androidx.compose.ui.graphics.Brush

typealias ImageGradientSpec = Brush

fun Brush.Companion.createGradient(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
