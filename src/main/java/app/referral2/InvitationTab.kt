package app.referral2

/**
 * Tab of the friend invitation page, as logged by the invitation page events.
 */
enum class InvitationTab(val value: String) {
    Invites("invites"),
    Referral("referral"),
    Requests("requests")
}
