package com.selmenix.games.ui

import app.games.status.GamesStateCopyLambda

/**
 * Dismisses the stake toast by updating the UI state.
 */
class DismissStakeToastReference(
    private val viewModel: GamesViewModel,
) : () -> Unit {

    /**
     * Only the UI state changes here; no effect is sent.
     */
    override fun invoke() {
        viewModel.updateUiState(GamesStateCopyLambda())
    }
}
