/*
 * Pairs one reaction type with the users who reacted with it.
 */
package com.selmenix.squad.detail.bottomsheet

import app.chat.state.ReactionType
import app.chat.state.BrimeTraUser

data class SquadDetailBottomSheetReactionUiState(
    val reaction: ReactionType,
    val users: List<BrimeTraUser>,
)
