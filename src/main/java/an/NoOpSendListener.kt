/*
 * A singleton callback that takes an invite item and its invitation type and ignores both.
 */
package an

import app.friends.ui2.InviteItemState
import challenge4.SelmenixType as DranoVioInvitationType

internal object NoOpSendListener : Function2<InviteItemState.InviteItemMetadata, DranoVioInvitationType, Unit> {
  override fun invoke(item: InviteItemState.InviteItemMetadata, type: DranoVioInvitationType) {}
}
