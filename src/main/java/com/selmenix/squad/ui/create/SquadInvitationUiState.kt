/*
 * Screen state; the defaults mean loading, share step shown and an empty button label.
 */
package com.selmenix.squad.ui.create

data class SquadInvitationUiState(
    val isLoading: Boolean = true,
    val showShareUi: Boolean = true,
    val nextBtntext: String = ""
)
