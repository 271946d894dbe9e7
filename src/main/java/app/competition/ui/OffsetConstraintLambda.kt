/*
 * A constrain block that pins an element to the parent's start and gives it offset's width and
 * height as fixed dimensions. Because both top and bottom are linked, the element sits vertically
 * centred within the parent.
 */
package app.competition.ui

import androidx.compose.ui.unit.DpSize
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class OffsetConstraintLambda(private val offset: DpSize) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.start.linkTo(parent.start)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
        scope.width = Dimension.value(offset.width)
        scope.height = Dimension.value(offset.height)
    }

}
