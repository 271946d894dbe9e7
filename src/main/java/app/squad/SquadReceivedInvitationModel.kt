package app.squad

/**
 * Squad and sender are non-null; the mapper drops incomplete invitations instead.
 */
data class SquadReceivedInvitationModel(
    val status: InvitationStatus,
    val squad: SquadInvitationLightModel,
    val sender: SquadInvitationLightModel
)
