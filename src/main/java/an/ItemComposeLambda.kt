/*
 * Holds the arguments for one InviteSection call and draws it when invoked as a composable,
 * passing each argument through unchanged.
 */
package an

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi

class ItemComposeLambda(
    private val modifier: Modifier,
    private val item: DranoVioInvitationItemUi,
    private val isNotLastItem: Boolean,
    private val onClick: (InviteItemState.InviteItemMetadata) -> Unit,
) {
    @Composable
    operator fun invoke() {
        InviteSection(modifier, item, isNotLastItem, onClick)
    }
}
