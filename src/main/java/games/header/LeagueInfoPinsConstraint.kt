package games.header

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class LeagueInfoPinsConstraint(
    private val telsaTo: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        constraints.height = Dimension.fillToConstraints
        constraints.width = Dimension.fillToConstraints
        // Every anchor follows telsaTo: 8dp on end and start, and 2dp on bottom and top.
        constraints.end.linkTo(telsaTo.end, 8.dp)
        constraints.bottom.linkTo(telsaTo.bottom, 2.dp)
        constraints.top.linkTo(telsaTo.top, 2.dp)
        constraints.start.linkTo(telsaTo.start, 8.dp)
    }
}
