// Stands in for Compose foundation's RoundedCornerShapeKt: a rounded corner shape from a percent of the size (a, c).
package l0

import androidx.compose.foundation.shape.RoundedCornerShape

object i_2 {
    fun a(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
    fun c(percent: Int): RoundedCornerShape = RoundedCornerShape(percent)
}
