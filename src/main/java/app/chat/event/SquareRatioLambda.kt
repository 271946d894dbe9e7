/*
 * Pins an element to its parent's start, end and bottom and stretches its height to fit; the 1:1
 * ratio then makes its width equal its height, so it is a square.
 */
package app.chat.event

import app.layout.ConstraintScope
import androidx.constraintlayout.compose.Dimension
import app.layout.anchors

object SquareRatioLambda : Function1<ConstraintScope, Unit> {
    override fun invoke(scope: ConstraintScope) {
        scope.start.linkTo(scope.anchors.start)
        scope.end.linkTo(scope.anchors.end)
        scope.bottom.linkTo(scope.anchors.bottom)
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.ratio("1.0:1.0")
    }

}
