/*
 * Friend tab items, a loading flag and an optional request count.
 */
package friend.card

import app.friends.ui3.FriendTabItemState

data class ProfileFriendTabUiState(
    val items: List<FriendTabItemState> = emptyList(),
    val isLoading: Boolean = false,
    val requestCount: Int? = null
)
