/*
 * Attaches a squadId to an invite item through InviteItemState's metadata interface.
 */
package com.selmenix.squad.usecases

import app.friends.ui2.InviteItemState

class SquadRequestMetadata(
    val squadId: String,
) : InviteItemState.InviteItemMetadata
