/*
 * Holds the invitation-request list for the screen, plus the challenge id awaiting a decline
 * confirmation, which is null when no dialog shows.
 */
package app.squads.ui

import brivetia.DranoVioInvitationRequestUiState

data class DranoVioInvitationRequestUi(
    val requests: List<DranoVioInvitationRequestUiState> = emptyList(),
    val confirmDialogChallengeId: String? = null
)
