// Stands in for Compose's TextUnitKt: the sp builders for Double (c) and Int (e).
package f3

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

object u_2 {
    fun c(value: Double): TextUnit = value.sp
    fun e(value: Int): TextUnit = value.sp
}
