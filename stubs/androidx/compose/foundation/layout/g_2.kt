// Stands in for Compose's PaddingKt (padding modifiers and PaddingValues) under their short names; a length is a raw
// dp number or a Dp, and a $default mask bit set means "that argument left out" (0 dp).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object g_2 {
    fun b(start: Any, top: Any, end: Any, bottom: Any, mask: Int): PaddingValues =
        PaddingValues(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))

    fun f(m: Modifier, all: Any): Modifier = m.padding(dp(all, 0, 0))

    fun h(m: Modifier, horizontal: Any, vertical: Any, mask: Int): Modifier =
        m.padding(dp(horizontal, mask, 1), dp(vertical, mask, 2))

    fun j(m: Modifier, start: Any, top: Any, end: Any, bottom: Any, mask: Int): Modifier =
        m.padding(dp(start, mask, 1), dp(top, mask, 2), dp(end, mask, 4), dp(bottom, mask, 8))

    private fun dp(value: Any, mask: Int, bit: Int): Dp =
        if ((mask and bit) != 0) 0.dp else value as? Dp ?: (value as Number).toFloat().dp
}
