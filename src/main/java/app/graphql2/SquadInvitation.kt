package app.graphql2

import app.inputs.SquadInvitationStatus

/**
 * The sender's avatar2d and the squad's avatar may be null. The receiver carries only publicId.
 */
data class SquadInvitationFrag (

        val status: SquadInvitationStatus,
        val squad: SquadInvitationFrag.Squad,
        val sender: SquadInvitationFrag.Sender,
        val receiver: SquadInvitationFrag.Receiver

) {

    data class Avatar (

        val url: String

    )


    data class Receiver (

        val publicId: String

    )


    data class Sender (

        val name: String,
        val publicId: String,
        val avatar2d: String?

    )


    data class Squad (

        val publicId: String,
        val name: String,
        val avatar: SquadInvitationFrag.Avatar?

    )

}
