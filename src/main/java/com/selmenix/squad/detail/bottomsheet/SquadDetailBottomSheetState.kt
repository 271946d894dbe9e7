/*
 * Lists the bottom sheet variants; only UsersDetails, Reactions and Invitation carry data.
 */
package com.selmenix.squad.detail.bottomsheet

import app.chat.state.BrimeTraUser

sealed class SquadDetailBottomSheetState {
    data class UsersDetails(val users: List<BrimeTraUser>) : SquadDetailBottomSheetState()

    /**
     * initialIndex defaults to 0, the first entry of state.
     */
    data class Reactions(
        val state: List<SquadDetailBottomSheetReactionUiState>,
        val initialIndex: Int = 0,
    ) : SquadDetailBottomSheetState()

    data class Invitation(val squadId: String) : SquadDetailBottomSheetState()

    object Badges : SquadDetailBottomSheetState()

    object Empty : SquadDetailBottomSheetState()
}
