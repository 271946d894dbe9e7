package app.leaderboard.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object FooterConstraintsBlock : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.end.linkTo(parent.end)
        scope.top.linkTo(parent.top)
        scope.bottom.linkTo(parent.bottom)
        // height fills the constraints and width is a fixed 90dp; all three side links use a zero offset.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.value(90.dp)
    }

}
