/*
 * Constraint block linking all four edges to the parent, which centers the element both ways.
 */
package app.ui.lambdas

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainToParentEdges : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.run {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }
}
