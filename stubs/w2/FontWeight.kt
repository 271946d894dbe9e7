// Stands in for androidx.compose.ui.text.font.FontWeight: the real type, with b0_2's short names on its companion.
package w2

import androidx.compose.ui.text.font.FontWeight as RealFontWeight

typealias FontWeight = RealFontWeight

val RealFontWeight.Companion.c get() = b0_2.c
val RealFontWeight.Companion.d get() = b0_2.d
val RealFontWeight.Companion.f get() = b0_2.f
val RealFontWeight.Companion.o_3 get() = b0_2.o_3
val RealFontWeight.Companion.p get() = b0_2.p
val RealFontWeight.Companion.q get() = b0_2.q
val RealFontWeight.Companion.r get() = b0_2.r
val RealFontWeight.Companion.s get() = b0_2.s
val RealFontWeight.Companion.t get() = b0_2.t
val RealFontWeight.Companion.u get() = b0_2.u
val RealFontWeight.Companion.v get() = b0_2.v
val RealFontWeight.Companion.w get() = b0_2.w
