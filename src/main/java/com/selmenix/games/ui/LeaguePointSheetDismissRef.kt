/*
 * Applies DefaultStateLambda to the view model's UI state when invoked.
 */
package com.selmenix.games.ui

import app.games.status.DefaultStateLambda

class LeaguePointSheetDismissRef(private val viewModel: GamesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateUiState(DefaultStateLambda())
    }
}
