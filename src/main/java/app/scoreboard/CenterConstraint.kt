/*
 * Stateless constraint object that centers a wrap-content element in its parent on both axes; as
 * an object, every caller shares one instance.
 */
package app.scoreboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object CenterConstraint : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        // Each axis has opposing links to both parent edges, which balance out and center the
        // element.
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
    }
}
