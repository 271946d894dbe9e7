package com.selmenix.games.ui

import app.games.status.GamesMainUiState
import runtime.ComposeState

/**
 * Determines whether the games UI has a keyboard sheet state.
 */
class HasPendingStateLambda(
    private val stateHolder: ComposeState<GamesMainUiState>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // True while a keyboard sheet state exists, false once it is null.
        return readUiState(stateHolder).keyboardSheetState != null
    }
}
