/*
 * Received friend requests UI state; the item list starts empty.
 */
package app.friends.ui

import invite.InviteListItem

data class ReceiveRequestFriendsState(
    val items: List<InviteListItem> = emptyList()
)
