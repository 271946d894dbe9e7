// Stands in for Compose's WindowInsets(...) with every side left at its default, 0 (q2_2.a), and PaddingValues from
// the four sides in raw dp numbers (t1_2).
package e0

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.dp

object q2_2 {
    fun a(): WindowInsets = WindowInsets(0, 0, 0, 0)
}

fun t1_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
