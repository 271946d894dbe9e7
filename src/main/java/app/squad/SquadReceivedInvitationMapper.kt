/*
 * Converts a GraphQL squad invitation into a received-invitation model, or null if the squad or
 * sender, or any id, name or avatar of either, is missing. Because run is inline, each return null
 * exits the whole function.
 */
package app.squad

import app.graphql2.SquadInvitation
import app.inputs.LayoutSettings

fun SquadInvitation.toSquadReceivedInvitationModel(): SquadReceivedInvitationModel? {
    val squad = squad?.run {
        SquadInvitationLightModel(
            publicId = publicId ?: return null,
            name = name ?: return null,
            avatar = avatar?.url ?: return null
        )
    } ?: return null

    val sender = sender?.run {
        SquadInvitationLightModel(
            publicId = publicId ?: return null,
            name = name ?: return null,
            avatar = avatar2d2 ?: return null
        )
    } ?: return null

    // A null status falls back to Unknown, the same as UNKNOWN__.
    val invitationStatus = status?.let { status ->
        when (status) {
            LayoutSettings.PENDING -> InvitationStatus.Pending
            LayoutSettings.ACCEPTED -> InvitationStatus.Accepted
            LayoutSettings.DECLINE -> InvitationStatus.Decline
            LayoutSettings.UNKNOWN__ -> InvitationStatus.Unknown
        }
    } ?: InvitationStatus.Unknown


    return SquadReceivedInvitationModel(
        status = invitationStatus,
        squad = squad,
        sender = sender
    )
}
