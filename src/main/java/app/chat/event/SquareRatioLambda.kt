package app.chat.event

import app.layout.ConstraintScope
import androidx.constraintlayout.compose.Dimension
import app.layout.anchors

/**
 * Pinned to the parent's sides and bottom; height fills the constraints and width matches it 1:1.
 */
object SquareRatioLambda : Function1<ConstraintScope, Unit> {
    override fun invoke(p1: ConstraintScope) {
        p1.start.linkTo(p1.anchors.start)
        p1.end.linkTo(p1.anchors.end)
        p1.bottom.linkTo(p1.anchors.bottom)
        p1.height = Dimension.fillToConstraints
        p1.width = Dimension.ratio("1.0:1.0")
    }

}
