/*
 * Pins an element's four edges to the given reference, so its height spans the reference while its
 * width follows its content.
 */
package app.leaderboard.ui2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ChainConstraintsBlock(
    val refs: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {

    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(refs.top)
        scope.bottom.linkTo(refs.bottom)
        scope.start.linkTo(refs.start)
        scope.end.linkTo(refs.end)
        // fillToConstraints takes its size from the top and bottom links set just above.
        scope.height = Dimension.fillToConstraints
        scope.width = Dimension.wrapContent
    }

}
