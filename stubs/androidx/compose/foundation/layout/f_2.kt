// Stands in for Compose's OffsetKt: offset(x, y), by Dp (b) or by raw dp numbers with a $default mask (c).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object f_2 {
    fun b(m: Modifier, x: Dp, y: Dp): Modifier = m.offset(x, y)

    fun c(m: Modifier, x: Number, y: Number, mask: Int): Modifier =
        m.offset(if ((mask and 1) != 0) 0.dp else x.toFloat().dp, if ((mask and 2) != 0) 0.dp else y.toFloat().dp)
}
