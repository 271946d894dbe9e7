/*
 * Builds the display state for one received squad invitation. It combines the sender's name and
 * avatar URL, the invited squad's name and avatar, and an invitation type. The type depends on
 * whether that squad shows up in the declined or accepted lists. invoke is the entry point and
 * calls the private helper getInvitType once per item.
 */
package com.selmenix.squad.usecases

import app.friends.ui2.InvitationType
import app.friends.ui2.InviteItemState
import app.squad.SquadReceivedInvitationModel
import app.ui4.anyMatch
import com.selmenix.squad.ui.SquadRequestItemState
import com.selmenix.squad.ui.SquadRequestSendState
import squad.ImageUrls

class GetSquadRequestUiState() {

    private fun getInvitType(
        squadReceivedInvitationModel: SquadReceivedInvitationModel,
        declinedInvitations: List<SquadReceivedInvitationModel>,
        acceptedInvitations: List<SquadReceivedInvitationModel>,
    ): InvitationType {
        val squadId = squadReceivedInvitationModel.invitedSquad.publicId
        // Declined is tested first, so a publicId found in both lists yields Decline, and one in
        // neither yields Requested. Only invitedSquad.publicId is compared, so a different
        // invitation object for the same squad still matches.
        val type = when {
            declinedInvitations.anyMatch { it.invitedSquad.publicId == squadId } -> InvitationType.Decline
            acceptedInvitations.anyMatch { it.invitedSquad.publicId == squadId } -> InvitationType.Accepted
            else -> InvitationType.Requested
        }
        return type
    }

    operator fun invoke(
        squadReceivedInvitationModel: SquadReceivedInvitationModel,
        declinedInvitations: List<SquadReceivedInvitationModel>,
        acceptedInvitations: List<SquadReceivedInvitationModel>,
    ): SquadRequestItemState {
        val squad = squadReceivedInvitationModel

        val sender = squad.sender
        // Only the sender's avatar goes through ImageUrls.avatarImageUrl; the invited squad's
        // avatar is handed to SquadRequestItemState unchanged.
        val senderState = SquadRequestSendState(sender.name, ImageUrls.avatarImageUrl(sender.avatar))
        val invitedSquad = squad.invitedSquad
        val invitedSquadAvatar = invitedSquad.avatar

        val inviteItemState = InviteItemState(
            name = invitedSquad.name,
            subtitle = null,
            type = getInvitType(squad, declinedInvitations, acceptedInvitations),
            metadata = SquadRequestMetadata(invitedSquad.publicId)
        )

        return SquadRequestItemState(
            inviteItemState,
            invitedSquadAvatar,
            senderState = senderState
        )
    }
}
