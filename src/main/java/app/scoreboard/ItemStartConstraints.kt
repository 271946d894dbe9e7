/*
 * Places an element directly above an anchor, spanning the parent's full width, with its height
 * tied to its width by a fixed ratio.
 */
package app.scoreboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemStartConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(`constrainAs`: ConstrainScope) {
        `constrainAs`.start.linkTo(`constrainAs`.parent.start)
        `constrainAs`.end.linkTo(`constrainAs`.parent.end)
        `constrainAs`.bottom.linkTo(anchor.top)
        `constrainAs`.width = Dimension.fillToConstraints
        // With the ratio 1.0:0.90, an element 100 dp wide is 90 dp tall.
        `constrainAs`.height = Dimension.ratio("1.0:0.90")
    }
}
