/*
 * Places an element across its parent's full start-to-end span and vertically between the bottom
 * of startRef and the top of endRef, stretching its width to those links and sizing its height to
 * its content.
 */
package app.chat.event

import app.layout.ConstraintAnchors
import app.layout.ConstraintScope
import androidx.constraintlayout.compose.Dimension
import app.layout.anchors

class ConstrainAnchorsLambda(val startRef: ConstraintAnchors, val endRef: ConstraintAnchors) :
    Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        scope.start.linkTo(scope.anchors.start)
        scope.top.linkTo(startRef.bottom)
        scope.bottom.linkTo(endRef.top)
        scope.end.linkTo(scope.anchors.end)
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.wrapContent
    }
}
