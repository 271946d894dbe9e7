/*
 * Builds a full-width strip pinned to the parent's top. Its height is ContentWidth + topPaddingDp
 * + BoostLevel.headerOffset, the same value the background uses in LeagueHeaderConstraintSet.
 */
package games.header

import com.selmenix.games.ui.ContentWidth
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class TelsaToTopConstraint(
    private val topPaddingDp: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.height = Dimension.value((ContentWidth + topPaddingDp + BoostLevel.headerOffset).dp)
        // fillToConstraints stretches the width between parent start and end.
        constraints.width = Dimension.fillToConstraints
        val parent = constraints.parent
        constraints.start.linkTo(parent.start)
        constraints.end.linkTo(parent.end)
        constraints.top.linkTo(parent.top)
    }
}
