package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.games.status.NotificationStatusCollector
import app.games.status.StateCopyLambda
import q70.a1_2
import q70.g_2

class ConfirmNotifDialogRef(private val viewModel: GamesViewModel) : () -> Unit {
    override fun invoke() {
        // The state update comes first; unlike DismissNotifDialogRef, confirming also launches
        // NotificationStatusCollector.
        viewModel.updateUiState(StateCopyLambda())
        g_2.b(viewModel.viewModelScope, a1_2.a, null, { NotificationStatusCollector(viewModel).collect() }, 2)
    }
}
