package app.inputs

/** GraphQL enum SquadInvitationStatus: the squad invitation's status, which its mapper reads as LayoutSettings (PENDING, ACCEPTED, DECLINE, UNKNOWN__). */
typealias SquadInvitationStatus = LayoutSettings
