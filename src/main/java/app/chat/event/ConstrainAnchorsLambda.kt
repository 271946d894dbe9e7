package app.chat.event

import app.layout.ConstraintAnchors
import app.layout.ConstraintScope
import androidx.constraintlayout.compose.Dimension
import app.layout.anchors

/**
 * Places the element between startRef's bottom and endRef's top, spanning the parent's full width.
 */
class ConstrainAnchorsLambda(val startRef: ConstraintAnchors, val endRef: ConstraintAnchors) :
    Function1<ConstraintScope, Unit> {
    override fun invoke(p1: ConstraintScope) {
        p1.start.linkTo(p1.anchors.start)
        p1.top.linkTo(startRef.bottom)
        p1.bottom.linkTo(endRef.top)
        p1.end.linkTo(p1.anchors.end)
        p1.width = Dimension.fillToConstraints
        p1.height = Dimension.wrapContent
    }
}
