/*
 * Pairs a friend invite item's state with that friend's avatar URL.
 */
package com.selmenix.squad.invitation

import app.friends.ui2.InviteItemState

data class SquadFriendInviteItemState(
	val inviteItemState: InviteItemState,
	val avatarUrl: String,
)
