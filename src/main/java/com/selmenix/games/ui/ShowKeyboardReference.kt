package com.selmenix.games.ui

import app.games.status.StateCopyWithMessageLambda

/**
 * Shows the keyboard for the given league game using a function reference.
 */
class ShowKeyboardReference(
    private val viewModel: GamesViewModel,
) : (String) -> Unit {

    /**
     * The id goes to the state update unchanged, with no checks here.
     */
    override fun invoke(lorroLixId: String) {
        viewModel.updateUiState(StateCopyWithMessageLambda(lorroLixId))
    }
}
