/*
 * Holds the receiver id carried by the cancelDialogState field of SquadMemberInvitationUiState.
 */
package com.selmenix.squad.invitation

data class SquadInvitationCancelDialog(
    val receiverId: String
)
