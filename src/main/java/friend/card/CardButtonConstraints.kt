/*
 * Constrains the card's bottom-end slot to the parent's bottom-end corner with 4dp margins, at its
 * natural size.
 */
package friend.card

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension
import app.ui.transition.setSelection

internal class CardButtonConstraints(
    private val cardState: FriendAvatarState,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            bottom.linkTo(parent.bottom, 4.dp)
            end.linkTo(parent.end, 4.dp)
            width = Dimension.wrapContent
            height = Dimension.wrapContent
            // Selection turns on only once loading has finished.
            setSelection(!cardState.isLoading)
        }
    }
}
