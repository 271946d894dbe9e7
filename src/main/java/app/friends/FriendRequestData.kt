/*
 * Records a friend request's origin as a FriendSearchMode plus an optional value.
 */
package app.friends

data class FriendRequestData(
    val origin: FriendSearchMode,
    val value: String?
)
