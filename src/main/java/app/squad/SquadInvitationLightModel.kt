/*
 * Minimal id, name and avatar, used for both squads and senders.
 */
package app.squad

data class SquadInvitationLightModel(
    val publicId: String,
    val name: String,
    val avatar: String
)
