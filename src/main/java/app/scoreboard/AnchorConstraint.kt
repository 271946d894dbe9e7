/*
 * Supplies a reusable ConstraintLayout constraint block that pins an element vertically to its
 * parent and horizontally to a given reference, so an instance can be passed to constrainAs in
 * place of a lambda.
 */
package app.scoreboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Centers the element horizontally on the end edge of the anchor.
class AnchorConstraint(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.top.linkTo(constrainScope.parent.top)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
        // Start and end both link to the anchor's end, so the wrap-content element straddles that
        // edge, half on each side.
        constrainScope.start.linkTo(anchor.end)
        constrainScope.end.linkTo(anchor.end)
        constrainScope.width = Dimension.wrapContent
        constrainScope.height = Dimension.wrapContent
    }
}
