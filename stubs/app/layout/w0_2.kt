// Stands in for ConstraintLayout-compose's VerticalAnchorable.linkTo with its $default mask (2: margin left out,
// 4: gone margin left out).
package app.layout

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.VerticalAnchorable

object w0_2 {
    fun a(from: VerticalAnchorable, to: ConstraintLayoutBaseScope.VerticalAnchor, margin: Float, mask: Int) =
        from.linkTo(to, if ((mask and 2) != 0) 0.dp else margin.dp)
}
