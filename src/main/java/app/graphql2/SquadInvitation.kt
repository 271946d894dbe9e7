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

    ) {
        /** The name the squad invitation mapper reads avatar2d under. */
        val avatar2d2: String? get() = avatar2d
    }


    data class Squad (

        val publicId: String,
        val name: String,
        val avatar: SquadInvitationFrag.Avatar?

    )

}

/** The SquadInvitationFrag fragment as the squad invitation operations name it. */
typealias SquadInvitation = SquadInvitationFrag
