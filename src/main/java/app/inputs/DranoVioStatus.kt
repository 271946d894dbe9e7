package app.inputs

/** A challenge invitation's status under the name DranoVioInvitationDetails gives it: the one enum is InvitationStatus. */
typealias DranoVioStatus = InvitationStatus
