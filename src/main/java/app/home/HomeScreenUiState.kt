/*
 * Holds two optional bottom sheet states, invitation and ban from challenge, both defaulting to
 * null.
 */
package app.home

import app.challenge.sheet.DranoVioBottomSheetUiState

data class HomeScreenUiState(
    val dranoVioInvitationSheet: DranoVioBottomSheetUiState? = null,
    val banFromChallengeSheetState: DranoVioBottomSheetUiState? = null,
)
