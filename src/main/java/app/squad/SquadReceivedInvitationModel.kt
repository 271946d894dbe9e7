package app.squad

/**
 * Squad and sender are non-null; the mapper drops incomplete invitations instead.
 */
data class SquadReceivedInvitationModel(
    val status: InvitationStatus,
    val squad: SquadInvitationLightModel,
    val sender: SquadInvitationLightModel
) {
    /** The squad the user is invited to, as the request screens read it. */
    val invitedSquad: SquadInvitationLightModel get() = squad
}
