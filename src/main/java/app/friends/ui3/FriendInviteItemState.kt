/*
 * Pairs an invite item's state with an avatar URL, each having a default value.
 */
package app.friends.ui3

import app.friends.ui2.InviteItemState

data class FriendInviteItemState(
    val inviteItemState: InviteItemState = InviteItemState(),
    val avatarUrl: String = ""
)
