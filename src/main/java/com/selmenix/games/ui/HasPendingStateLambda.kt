package com.selmenix.games.ui

import app.games.status.GamesMainUiState
import androidx.compose.runtime.State

/**
 * Determines whether the games UI has a keyboard sheet state.
 */
class HasPendingStateLambda(
    private val stateHolder: State<GamesMainUiState>,
) : () -> Boolean {

    override fun invoke(): Boolean {
        // True while a keyboard sheet state exists, false once it is null.
        return readUiState(stateHolder).keyboardSheetState != null
    }
}
