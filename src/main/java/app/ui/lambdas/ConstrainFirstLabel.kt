/*
 * Constraint block placing an element 16dp before the anchor's start edge, centered vertically in
 * the parent.
 */
package app.ui.lambdas

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainFirstLabel(private val anchors: ConstrainedLayoutReference) :
    (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            // Only the end is linked horizontally, so the element's width extends away from the
            // anchor.
            end.linkTo(anchors.start, 16.dp)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
