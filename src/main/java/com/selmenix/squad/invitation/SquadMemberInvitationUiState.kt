/*
 * Immutable invitation state: a list of friend rows and a nullable cancel dialog value, empty and
 * null by default.
 */
package com.selmenix.squad.invitation

data class SquadMemberInvitationUiState(
    val friends: List<SquadFriendInviteItemState> = emptyList(),
    val cancelDialogState: SquadInvitationCancelDialog? = null
)
