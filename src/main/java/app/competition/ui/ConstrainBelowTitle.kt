/*
 * Constraint block that places a composable 20 dp below the anchor's bottom and centres it between
 * the parent's start and end, with no side margins.
 */
package app.competition.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainBelowTitle(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(anchor.bottom, 20.dp)
        val parent = constraintScope.parent
        constraintScope.start.linkTo(parent.start)
        constraintScope.end.linkTo(parent.end)
    }
}
