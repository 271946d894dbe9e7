/*
 * Constraint block for a fixed 56 dp tall row placed 16 dp below the anchor, spanning the parent
 * with 28 dp side margins.
 */
package app.competition.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ConstrainWithSpacing(
    private val anchor: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraintScope: ConstrainScope) {
        constraintScope.top.linkTo(anchor.bottom, 16.dp)
        val parent = constraintScope.parent
        constraintScope.start.linkTo(parent.start, 28.dp)
        constraintScope.end.linkTo(parent.end, 28.dp)
        constraintScope.height = Dimension.value(56.dp)
        // The width fills the span left after the margins; for example, a 360 dp parent gives 360
        // - 2 * 28 = 304 dp.
        constraintScope.width = Dimension.fillToConstraints
    }
}
