/*
 * Places an element just above an anchor, centered horizontally in the parent, at nine tenths of
 * the parent's width.
 */
package app.scoreboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class ItemEndConstraints(private val anchor: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(`constrainAs`: ConstrainScope) {
        // The bottom sits 5 dp above the anchor's top, so the two never touch.
        `constrainAs`.bottom.linkTo(anchor.top, margin = 5.dp)
        `constrainAs`.start.linkTo(`constrainAs`.parent.start)
        `constrainAs`.end.linkTo(`constrainAs`.parent.end)
        `constrainAs`.width = Dimension.percent(0.9f)
        `constrainAs`.height = Dimension.wrapContent
    }
}
