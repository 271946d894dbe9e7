/*
 * Pins a view to the parent's top, bottom and start, with width filled to constraints and a 1:1
 * ratio so it stays square.
 */
package app.chat.event

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object SquareConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)

        start.linkTo(parent.start)

        width = Dimension.fillToConstraints
        height = Dimension.ratio(ratio = "1.0:1.0")
    }
}
