package app.referral2

/**
 * Where a friend invitation was sent from, as logged by SendFriendInvitationEvent.
 */
enum class InvitationOriginValue(val value: String) {
    Profile("profile"),
    Recommendations("recommendations"),
    ContactsList("contacts list"),
    Search("search")
}
