/*
 * Constrains one element to the bottom center of its parent, with its height sized by its content.
 */
package app.scoreboard

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object BadgeConstraints : (ConstrainScope) -> Unit {
    override fun invoke(`constrainAs`: ConstrainScope) {
        // The 20 dp margin lifts the element off the parent's bottom edge.
        `constrainAs`.bottom.linkTo(`constrainAs`.parent.bottom, margin = 20.dp)
        `constrainAs`.start.linkTo(`constrainAs`.parent.start)
        `constrainAs`.end.linkTo(`constrainAs`.parent.end)
        `constrainAs`.height = Dimension.wrapContent
    }
}
