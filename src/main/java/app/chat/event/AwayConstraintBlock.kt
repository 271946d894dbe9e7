package app.chat.event

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

/** The away team's square cell: [SquareConstraintBlock] anchored at the end of the row instead of the start. */
object AwayConstraintBlock : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope): Unit = with(scope) {
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)

        end.linkTo(parent.end)

        width = Dimension.fillToConstraints
        height = Dimension.ratio(ratio = "1.0:1.0")
    }
}
