// Stands in for ConstraintLayout-compose's ConstrainScope: the real type, with the short names its callers use for
// parent (c), start (d), top (e), end (f), bottom (g), and the width (h), height (g) and horizontal bias (f) setters.
package app.layout

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

typealias g_2 = ConstrainScope

val ConstrainScope.c get() = parent
val ConstrainScope.d get() = start
val ConstrainScope.e get() = top
val ConstrainScope.f get() = end
val ConstrainScope.g get() = bottom

fun ConstrainScope.f(bias: Float) { horizontalBias = bias }
fun ConstrainScope.g(dimension: Dimension) { height = dimension }
fun ConstrainScope.h(dimension: Dimension) { width = dimension }
