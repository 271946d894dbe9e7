/*
 * Places a full-width row of BoostLevel.tabRowHeight at topPaddingDp + ContentWidth from the top.
 * That is the background's bottom in LeagueHeaderConstraintSet minus BoostLevel.headerOffset,
 * unlike that set's tabRow, which uses ItemSize.
 */
package games.header

import com.selmenix.games.ui.ContentWidth
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

class TabRowOffsetConstraint(
    private val topPaddingDp: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        val parent = constraints.parent
        constraints.start.linkTo(parent.start)
        constraints.end.linkTo(parent.end)
        constraints.top.linkTo(parent.top, (topPaddingDp + ContentWidth).dp)
        constraints.height = Dimension.value(BoostLevel.tabRowHeight.dp)
        constraints.width = Dimension.matchParent
    }
}
