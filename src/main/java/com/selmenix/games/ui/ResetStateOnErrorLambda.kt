package com.selmenix.games.ui

import app.games.status.StateValueLambda

/**
 * Updates the games UI state after a failure.
 */
class ResetStateOnErrorLambda(
    private val viewModel: GamesViewModel,
) : (Throwable) -> Unit {

    /**
     * The error is ignored; every failure leads to the same update.
     */
    override fun invoke(error: Throwable) {
        viewModel.updateUiState(StateValueLambda())
    }
}
