// Stands in for androidx.compose.ui.graphics.Color: the real type, its box call k1_2(color), and its companion's
// short names (named colours, copy with alpha, toString).
package app.graphics.paint

import androidx.compose.ui.graphics.Color

typealias k1_2 = Color

fun k1_2(color: Color): Color = color

val Color.Companion.c get() = Color.Black
val Color.Companion.d get() = Color.DarkGray
val Color.Companion.e get() = Color.Gray
val Color.Companion.f get() = Color.LightGray
val Color.Companion.g get() = Color.White
val Color.Companion.h get() = Color.Red
val Color.Companion.i get() = Color.Green
val Color.Companion.j get() = Color.Blue
val Color.Companion.k get() = Color.Yellow
val Color.Companion.l get() = Color.Cyan
val Color.Companion.m get() = Color.Magenta
val Color.Companion.n get() = Color.Transparent
val Color.Companion.o get() = Color.Unspecified

fun Color.Companion.b(color: Color, alpha: Float): Color = color.copy(alpha = alpha)

fun Color.Companion.h(color: Color): String = color.toString()

// The box call and copy-with-alpha on a Color in its unboxed view (its packed value as a Long).
fun k1_2(value: Long): Color = Color(value.toULong())

fun Color.Companion.b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

fun Color.Companion.h(color: Long): String = Color(color.toULong()).toString()
