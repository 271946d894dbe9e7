// Stands in for Compose's ColorKt: Color from an ARGB Int (b) or Long (c), and toArgb (h).
package app.graphics.paint

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object m1_2 {
    fun b(argb: Int): Color = Color(argb)
    fun c(argb: Long): Color = Color(argb)
    fun h(color: Color): Int = color.toArgb()
}

// The same builders in the unboxed view that AppColors declares its fields in: a Color's packed value as a Long.
object m1_2Long {
    fun b(argb: Int): Long = Color(argb).value.toLong()
    fun c(argb: Long): Long = Color(argb).value.toLong()
}
