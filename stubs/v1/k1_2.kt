// Stands in for Compose's Color companion under the v1 name: the named colours its callers read (Black c, White g,
// Transparent n), copy with alpha (b) and the box call from a packed value (k1_2(value)), the same letters as
// app.graphics.paint.k1_2.
package v1

import androidx.compose.ui.graphics.Color

object k1_2 {
    val c = Color.Black
    val g = Color.White
    val n = Color.Transparent

    fun b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

    operator fun invoke(value: Long): Color = Color(value.toULong())
}
