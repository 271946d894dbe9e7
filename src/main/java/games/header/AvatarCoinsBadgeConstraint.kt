package games.header

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

class AvatarCoinsBadgeConstraint(
    private val avatarCoins: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constraints: ConstrainScope) {
        // Mirrors the telsaTo block of LeagueHeaderConstraintSet, but sits 8dp from avatarCoins.bottom
        // instead of 0dp from .top.
        constraints.start.linkTo(avatarCoins.start)
        constraints.top.linkTo(avatarCoins.bottom, 8.dp)
        constraints.height = Dimension.value(40.dp)
        constraints.width = Dimension.percent(0.34f)
    }
}
