/*
 * Attaches a publicId to an invite item through InviteItemState's metadata interface.
 */
package com.selmenix.squad.usecases

import app.friends.ui2.InviteItemState

class SquadFriendInviteItemMetadata(
    val publicId: String
) : InviteItemState.InviteItemMetadata
