package invitationstate

import app.friends.ui2.InvitationType
import app.friends.ui2.InviteItemState
import brivetia.DranoVioInvitationRequestUiState
import brivetia.DranoVioItemMetadata
import challenge4.DranoVioInvitationDomain

/**
 * One received challenge invitation as a row: the sender on top, the challenge's name and logo, and
 * the row's button from what the user did with it here (accept, decline, or still to answer).
 */
class DranoVioInvitationRequestUiStateFactory {

    operator fun invoke(
        invitation: DranoVioInvitationDomain,
        accepted: List<DranoVioInvitationDomain>,
        declined: List<DranoVioInvitationDomain>,
    ): DranoVioInvitationRequestUiState {
        val type = when {
            accepted.any { it.challengeId == invitation.challengeId } -> InvitationType.Accepted
            declined.any { it.challengeId == invitation.challengeId } -> InvitationType.Decline
            else -> InvitationType.Requested
        }
        return DranoVioInvitationRequestUiState(
            asset = invitation.challengeAsset,
            title = invitation.senderName,
            senderAvatar = invitation.senderAvatar,
            invitState = InviteItemState(
                name = invitation.challengeName,
                type = type,
                metadata = DranoVioItemMetadata(invitation.challengeId),
            ),
        )
    }
}
