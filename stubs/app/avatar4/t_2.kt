// Stands in for Kotlin's `to` as the gradient colour stops are built: a colour (in its unboxed view, a packed Long)
// and its stop become the pair (stop, colour).
package app.avatar4

import androidx.compose.ui.graphics.Color

object t_2 {
    fun a(color: Long, stop: Float): Pair<Float, Color> = stop to Color(color.toULong())
}
