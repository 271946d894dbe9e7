// Stands in for Compose's Brush: the real type, and its companion under the short names its callers use (a_2, or on
// b1_2 itself): horizontal gradients from a colour list (a, e) and a vertical gradient from colour stops (f).
package app.graphics.paint

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

typealias b1_2 = Brush

val Brush.Companion.a_2 get() = BrushGradients

fun Brush.Companion.e(colors: List<Color>): Brush = Brush.horizontalGradient(colors)

object BrushGradients {
    fun a(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
    fun e(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
    fun f(vararg stops: Pair<Float, Color>): Brush = Brush.verticalGradient(*stops)
}
