/*
 * Makes an element fill the parent's width along its bottom, with a height derived from that width
 * by a fixed ratio.
 */
package app.scoreboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

object LogoConstraints : (ConstrainScope) -> Unit {
    override fun invoke(`constrainAs`: ConstrainScope) {
        `constrainAs`.start.linkTo(`constrainAs`.parent.start)
        `constrainAs`.end.linkTo(`constrainAs`.parent.end)
        `constrainAs`.bottom.linkTo(`constrainAs`.parent.bottom)
        `constrainAs`.width = Dimension.fillToConstraints
        // For a width of 100 dp, the height comes to 139.1 dp.
        `constrainAs`.height = Dimension.ratio("1.0:1.391")
    }
}
