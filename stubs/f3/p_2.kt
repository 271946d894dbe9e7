// Stands in for Compose's IntSize accessors: width (a) and height (b).
package f3

import androidx.compose.ui.unit.IntSize

object p_2 {
    fun a(size: IntSize): Int = size.width
    fun b(size: IntSize): Int = size.height
}
