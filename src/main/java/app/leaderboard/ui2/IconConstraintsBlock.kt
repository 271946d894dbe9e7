package app.leaderboard.ui2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object IconConstraintsBlock : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
        scope.top.linkTo(parent.top, 16.dp)
        scope.end.linkTo(parent.end, 20.dp)
        val size = 80f
        // The same 80f value is passed to both height and width, so the two stay equal.
        scope.height = Dimension.value(size.dp)
        scope.width = Dimension.value(size.dp)
    }

}
