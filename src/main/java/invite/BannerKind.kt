package invite

/**
 * Where the friends page was opened from.
 */
enum class BannerKind {
    ProfileInviteFriendsButton,
    PendingFriendInvitationBanner,
    RankingTab,
    FeedTab,
    UserLeague
}
