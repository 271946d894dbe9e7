/*
 * Centers a box horizontally under avatarCoins, 32dp below its bottom, with a fixed 228dp height;
 * the 1:2 width-to-height ratio then derives the width, so 228dp gives 114dp.
 */
package games.header

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AvatarRatioConstraint(
    private val avatarCoins: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        val parent = constraints.parent
        constraints.start.linkTo(parent.start)
        constraints.end.linkTo(parent.end)
        constraints.top.linkTo(avatarCoins.bottom, 32.dp)
        constraints.height = Dimension.value(228.dp)
        constraints.width = Dimension.ratio("1:2")
    }
}
