/*
 * Immutable UI state for an invitation request; its title and sender avatar may be null.
 */
package brivetia

import app.friends.ui2.InviteItemState
import telnovan.DranoVioLogo

data class DranoVioInvitationRequestUiState(
    val asset: DranoVioLogo,
    val title: String?,
    val senderAvatar: String?,
    val invitState: InviteItemState,
)
