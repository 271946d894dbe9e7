/*
 * Adapts a click into a no-argument action that passes the item's stored metadata to the callback.
 */
package an

import app.friends.ui2.InviteItemState
import app.invitation.model.DranoVioInvitationItemUi

class InvitationClickAction(
    val callback: (InviteItemState.InviteItemMetadata) -> Unit,
    val item: DranoVioInvitationItemUi,
) : () -> Unit {
    override fun invoke() {
        callback(item.genericFields.metadata)
    }
}
