package app.squad

/**
 * The private primary constructor keeps callers from choosing the status directly.
 */
data class SquadSendInvitationModel private constructor(
    val status: InvitationStatus,
    val squadPublicId: String,
    val receiverPublicId: String,
) {
    // A sent invitation always starts out pending
    constructor(squadPublicId: String, receiverPublicId: String) :
        this(InvitationStatus.Pending, squadPublicId, receiverPublicId)
}
