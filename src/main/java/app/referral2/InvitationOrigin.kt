package app.referral2

/**
 * Where a friend invitation was answered from, as logged by AnswerFriendInvitationEvent.
 */
enum class InvitationOrigin(val value: String) {
    InvitationSheet("invitation sheet"),
    Profile("profile")
}
