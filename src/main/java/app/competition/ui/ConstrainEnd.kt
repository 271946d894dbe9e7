/*
 * Constraint block that pins a composable's bottom 16 dp above the anchor's top and centres it
 * between the parent's start and end, keeping 28 dp from each edge.
 */
package app.competition.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainEnd(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.bottom.linkTo(anchor.top, 16.dp)
        val parent = constraintScope.parent
        constraintScope.start.linkTo(parent.start, 28.dp)
        constraintScope.end.linkTo(parent.end, 28.dp)
    }
}
