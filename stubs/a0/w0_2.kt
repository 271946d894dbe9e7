// Stands in for Compose foundation names: Indication (w0_2, the real type), LocalIndication (y0_2.a_5), a
// BorderStroke from a colour and a width in dp (t_2.a), and an Android colour int with a new alpha (a_2.m).
package a0

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.graphics.ColorUtils

typealias w0_2 = Indication

object y0_2 {
    val a_5 = LocalIndication
}

object t_2 {
    fun a(color: Color, width: Number): BorderStroke = BorderStroke(width.toFloat().dp, color)
    fun a(color: Color, width: Dp): BorderStroke = BorderStroke(width, color)
}

object a_2 {
    fun m(color: Int, alpha: Int): Int = ColorUtils.setAlphaComponent(color, alpha)
}
