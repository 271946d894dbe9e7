package app.user

/**
 * Where the current user stands with another: Requested is a request this user sent, Invited one it received.
 */
enum class FriendshipStatus {
    NotAdded,
    Requested,
    Invited,
    Added,
}
