package com.selmenix.games.ui

import app.games.status.TabStateResetLambda

/**
 * Dismisses the bet keyboard by wrapping the viewModel helper into a callable.
 */
class DismissKeyboardFunction(
    private val viewModel: GamesViewModel,
) : () -> Unit {

    /**
     * Same update as DismissKeyboardReference; both reset through TabStateResetLambda.
     */
    override fun invoke() {
        viewModel.updateUiState(TabStateResetLambda())
    }
}
