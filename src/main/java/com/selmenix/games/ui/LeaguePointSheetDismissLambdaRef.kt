/*
 * Callable that applies DefaultStateLambda to the view model's UI state, the same update
 * LeaguePointSheetDismissRef makes.
 */
package com.selmenix.games.ui

import app.games.status.DefaultStateLambda

class LeaguePointSheetDismissLambdaRef(private val viewModel: GamesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateUiState(DefaultStateLambda())
    }
}
