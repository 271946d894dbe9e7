/*
 * Singleton constraint block that pins a composable to the parent's top and stretches it across
 * the parent's width, leaving its bottom unconstrained.
 */
package app.competition.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        val parent = constraintScope.parent
        constraintScope.top.linkTo(parent.top)
        constraintScope.start.linkTo(parent.start)
        constraintScope.end.linkTo(parent.end)
        // fillToConstraints makes the width equal the start-to-end span instead of wrapping the
        // content.
        constraintScope.width = Dimension.fillToConstraints

    }
}
