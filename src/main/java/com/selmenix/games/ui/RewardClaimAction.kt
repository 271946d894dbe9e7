/*
 * Sets the system bars to white, then runs ClearSelectedGameLambda with the view model in a
 * viewModelScope coroutine on Dispatchers.Default.
 */
package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.games.status.ClearSelectedGameLambda
import app.ui.systembar.SystemBarColorSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

class RewardClaimAction(
    private val systemBarColorSetter: SystemBarColorSetter,
    private val viewModel: GamesViewModel
) : () -> Unit {
    override fun invoke() {
        // Calls setSystemBarsColorDefault first, then launches ClearSelectedGameLambda in viewModelScope, which ends
        // with the view model.
        SystemBarColorSetter.setSystemBarsColorDefault(systemBarColorSetter, Color.White, true)
        // Because the coroutine belongs to viewModelScope, clearing the view model cancels it if
        // it has not yet finished.
        viewModel.viewModelScope.launch(Dispatchers.Default, block = ClearSelectedGameLambda(viewModel))
    }
}
