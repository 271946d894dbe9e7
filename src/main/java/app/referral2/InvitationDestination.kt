package app.referral2

/**
 * Where an invite link is shared to, as logged by ShareInviteLinkEvent.
 */
enum class InvitationDestination(val value: String) {
    MESSAGE("message"),
    SNAPCHAT("snapchat"),
    OTHER("other")
}
