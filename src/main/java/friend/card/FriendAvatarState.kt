/*
 * Avatar card data; defaults give empty strings, a default card, not loading.
 */
package friend.card

data class FriendAvatarState(
    val avatarUrl: String = "",
    val card: FriendAvatarCardState = FriendAvatarCardState(),
    val diamonds: String = "",
    val isLoading: Boolean = false
)
