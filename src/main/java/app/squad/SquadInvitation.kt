/*
 * Groups a user's received and sent squad invitations together.
 */
package app.squad

data class SquadInvitation(
    val receivedInvitations: List<SquadReceivedInvitationModel>,
    val sentInvitations: List<SquadSendInvitationModel>
)
