// Stands in for ConstraintLayout-compose's Dimension and its DimensionDescription(...) wrap (k0_2),
// and the Dimension kinds under their short names: fillToConstraints (d0_2), matchParent (e0_2), wrapContent (i0_2),
// a fixed dp value (h0_2), a percent of the parent (f0_2) and a ratio (g0_2).
package app.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.Dimension

typealias k0_2 = Dimension

fun k0_2(dimension: Dimension): Dimension = dimension

object d0_2 { val a: Dimension get() = Dimension.fillToConstraints }
object e0_2 { val a: Dimension get() = Dimension.matchParent }
object i0_2 { val a: Dimension get() = Dimension.wrapContent }

fun h0_2(dp: Float): Dimension = Dimension.value(dp.dp)
fun f0_2(percent: Float): Dimension = Dimension.percent(percent)
fun g0_2(ratio: String): Dimension = Dimension.ratio(ratio)
