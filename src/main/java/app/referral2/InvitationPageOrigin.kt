package app.referral2

/**
 * Where the friend invitation page was opened from, as logged by OpenFriendInvitationPageEvent.
 */
enum class InvitationPageOrigin(val value: String) {
    ProfileInviteFriendsButton("profile invite friends button"),
    PendingFriendInvitationBanner("pending friend invitation banner"),
    RankingTab("ranking tab"),
    FeedTab("feed tab"),
    UserLeague("user league")
}
