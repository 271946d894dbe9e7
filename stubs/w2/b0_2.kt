// Stands in for Compose's FontWeight constants (androidx.compose.ui.text.font.FontWeight.Companion) under their short names.
package w2

import androidx.compose.ui.text.font.FontWeight as RealFontWeight

object b0_2 {
    val c = RealFontWeight.W400
    val d = RealFontWeight.W500
    val f = RealFontWeight.W600
    val o_3 = RealFontWeight.W700
    val p = RealFontWeight.Thin
    val q = RealFontWeight.ExtraLight
    val r = RealFontWeight.Light
    val s = RealFontWeight.Normal
    val t = RealFontWeight.Medium
    val u = RealFontWeight.SemiBold
    val v = RealFontWeight.Bold
    val w = RealFontWeight.ExtraBold
}
