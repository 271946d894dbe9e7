package app.competition.ui

import androidx.compose.ui.unit.DpSize
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/**
 * The item is linked to both top and bottom with a fixed height, so it is centred vertically and
 * pinned to the start edge.
 */
class OffsetConstraintLambda(private val offset: DpSize) : Function1<ConstrainScope, Unit> {
    override fun invoke(p1: ConstrainScope) {
        val parent = p1.parent
        p1.start.linkTo(parent.start)
        p1.top.linkTo(parent.top)
        p1.bottom.linkTo(parent.bottom)
        p1.width = Dimension.value(offset.width)
        p1.height = Dimension.value(offset.height)
    }

}
