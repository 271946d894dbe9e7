package app.leaderboard.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ImageConstraintsBlock : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.end.linkTo(parent.end, 26.dp)
        scope.top.linkTo(parent.top)
        // height takes 55% of the parent, while width takes a fixed 50dp, like the sized values in the other blocks.
        scope.height = Dimension.percent(0.55f)
        scope.width = Dimension.value(50.dp)
    }

}
