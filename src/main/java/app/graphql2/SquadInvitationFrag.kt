package app.graphql2

import app.inputs.LayoutSettings

/**
 * fragment SquadInvitationFrag on SquadInvitation { status squad { publicId name avatar { url } }
 * sender { name publicId avatar2d } receiver { publicId } }
 */
data class SquadInvitationFrag(
    val status: LayoutSettings,
    val squad: Squad,
    val sender: Sender,
    val receiver: Receiver,
) {
    data class Squad(
        val publicId: String,
        val name: String,
        val avatar: Avatar?,
    )

    data class Avatar(
        val url: String,
    )

    data class Sender(
        val name: String,
        val publicId: String,
        val avatar2d: String?,
    ) {
        /** The name the squad invitation mapper reads avatar2d under. */
        val avatar2d2: String? get() = avatar2d
    }

    data class Receiver(
        val publicId: String,
    )
}
