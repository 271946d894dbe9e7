/*
 * Constraint for the sport icon row: it sits 8dp below the parent's top with 16dp side margins,
 * spans the parent's width and takes its content's height.
 */
package app.sport.stats

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import kotlin.Unit
import androidx.constraintlayout.compose.Dimension

object SportIconConstraints: Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top, 8.dp)
        scope.start.linkTo(scope.parent.start, 16.dp)
        scope.end.linkTo(scope.parent.end, 16.dp)

        scope.height = Dimension.wrapContent
        scope.width = Dimension.matchParent
    }
}
