package app.referral2

/**
 * Answer given to a friend invitation, as logged by AnswerFriendInvitationEvent.
 */
enum class InvitationAnswer(val value: String) {
    Accept("accept"),
    Decline("decline")
}
