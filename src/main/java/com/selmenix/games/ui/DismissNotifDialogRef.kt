/*
 * Applies StateCopyLambda to the view model's UI state; unlike ConfirmNotifDialogRef, it starts no
 * status collection.
 */
package com.selmenix.games.ui

import app.games.status.StateCopyLambda

class DismissNotifDialogRef(private val viewModel: GamesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateUiState(StateCopyLambda())
    }
}
