package games.header

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AvatarCoinsTextConstraint(
    private val avatar: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        // Only two anchors are set: 16dp from the parent's end and 8dp from avatar.bottom.
        constraints.end.linkTo(constraints.parent.end, 16.dp)
        constraints.top.linkTo(avatar.bottom, 8.dp)
        constraints.height = Dimension.value(40.dp)
        constraints.width = Dimension.percent(0.34f)
    }
}
