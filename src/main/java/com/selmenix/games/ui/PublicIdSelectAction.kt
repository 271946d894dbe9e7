/*
 * For a selected public id, sets the system bars to white, then runs ClearPendingGameCoroutine for
 * that id in a viewModelScope coroutine on Dispatchers.Default.
 */
package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.ui.systembar.SystemBarColorSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

class PublicIdSelectAction(
    private val systemBarColorSetter: SystemBarColorSetter,
    private val viewModel: GamesViewModel
) : (String) -> Unit {
    override fun invoke(publicId: String) {
        SystemBarColorSetter.setSystemBarsColorDefault(systemBarColorSetter, Color.White, true)
        // The bar color call has already returned on the caller's thread before this coroutine is
        // launched.
        viewModel.viewModelScope.launch(Dispatchers.Default) { ClearPendingGameCoroutine(viewModel, publicId).run() }
    }
}
