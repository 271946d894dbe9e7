/*
 * Groups the invite panel state, badge image URL and sender details for one request item.
 */
package com.selmenix.squad.ui

import app.friends.ui2.InviteItemState

data class SquadRequestItemState(
    val inviteItemState: InviteItemState,
    val badgeUrl: String,
    val senderState: SquadRequestSendState
)
