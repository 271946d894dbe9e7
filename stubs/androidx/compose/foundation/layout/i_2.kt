// Stands in for Compose's SizeKt (androidx.compose.foundation.layout size modifiers) under their short names; sizes
// come as raw dp numbers or Dp, and a $default mask bit set means "that argument left out".
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object i_2 {
    fun c(m: Modifier, fraction: Float): Modifier = m.fillMaxHeight(fraction)
    fun d(m: Modifier): Modifier = m.fillMaxHeight()
    fun f(m: Modifier): Modifier = m.fillMaxSize()
    fun g(m: Modifier, fraction: Float): Modifier = m.fillMaxWidth(fraction)
    fun h(m: Modifier): Modifier = m.fillMaxWidth()
    fun i(m: Modifier, height: Number): Modifier = m.height(height.toFloat().dp)
    fun i(m: Modifier, height: Dp): Modifier = m.height(height)
    fun q(m: Modifier, size: Number): Modifier = m.size(size.toFloat().dp)
    fun q(m: Modifier, size: Dp): Modifier = m.size(size)
    fun v(m: Modifier, width: Number): Modifier = m.width(width.toFloat().dp)
    fun v(m: Modifier, width: Dp): Modifier = m.width(width)

    fun b(m: Modifier, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        m.defaultMinSize(orUnspecified(minWidth, mask and 1), orUnspecified(minHeight, mask and 2))

    fun x(m: Modifier, min: Float, max: Float, mask: Int): Modifier =
        m.widthIn(orUnspecified(min, mask and 1), orUnspecified(max, mask and 2))

    fun z(m: Modifier, align: Alignment?, mask: Int): Modifier =
        m.wrapContentSize(if ((mask and 1) != 0 || align == null) Alignment.Center else align)

    private fun orUnspecified(value: Float, leftOut: Int): Dp = if (leftOut != 0) Dp.Unspecified else value.dp
}
