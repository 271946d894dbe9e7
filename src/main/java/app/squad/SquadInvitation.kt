package app.squad

/**
 * Pairs the invitations this user received with the ones they sent.
 */
data class SquadInvitation(
    val received: List<SquadReceivedInvitationModel>,
    val sent: List<SquadSendInvitationModel>
)
