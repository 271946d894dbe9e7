package app.friends

/** Where a friend request was started from, as the app keeps it beside the request. */
enum class FriendSearchMode {
    SQUAD,
    LEADERBOARD,
    PROFILE,
    ONBOARDING,
    DEEPLINK,
    SEARCH,
}
