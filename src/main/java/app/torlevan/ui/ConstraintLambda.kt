/*
 * Constrains a ConstraintLayout child to all four edges of its parent, lets its width fill that
 * span and derives its height from the width; ProfitLabelContent applies it to the icon.
 */
package app.torlevan.ui

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object ConstraintLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val constraintStart = scope.start
        val parentAnchorStart = scope.parent
        constraintStart.linkTo(
            anchor = parentAnchorStart.start
        )
        val constraintEnd = scope.end
        val parentAnchorEnd = scope.parent
        constraintEnd.linkTo(
            anchor = parentAnchorEnd.end
        )
        val constraintTop = scope.top
        val parentAnchorTop = scope.parent
        constraintTop.linkTo(
            anchor = parentAnchorTop.top
        )
        val constraintBottom = scope.bottom
        val parentAnchorBottom = scope.parent
        constraintBottom.linkTo(
            anchor = parentAnchorBottom.bottom
        )
        // Width spans parent start to end; ratio "1:1.15" is width to height, so a child 100 px
        // wide becomes 115 px tall.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.ratio(
            "1:1.15"
        )
    }
}
