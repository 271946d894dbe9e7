/*
 * Applies StateCopyLambda to the UI state, then collects notification status in a viewModelScope
 * coroutine on Dispatchers.Default, so invoke returns before collection finishes.
 */
package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.games.status.NotificationStatusCollector
import app.games.status.StateCopyLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ConfirmNotifDialogRef(private val viewModel: GamesViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.updateUiState(StateCopyLambda())
        viewModel.viewModelScope.launch(Dispatchers.Default) { NotificationStatusCollector(viewModel).collect() }
    }
}
