package app.graphql2

/** The SquadInvitationFrag fragment as the squad invitation operations name it. */
typealias SquadInvitation = SquadInvitationFrag
