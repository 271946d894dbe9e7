package com.selmenix.games.ui

import app.games.status.TabStateResetLambda

/**
 * Dismisses the bet keyboard using a function reference.
 */
class DismissKeyboardReference(
    private val viewModel: GamesViewModel,
) : () -> Unit {

    /**
     * Same state update as DismissKeyboardFunction; keep the two in step.
     */
    override fun invoke() {
        viewModel.updateUiState(TabStateResetLambda())
    }
}
