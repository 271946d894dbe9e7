/*
 * Sets the system bars to white, then launches ClearLoadingEffect on Dispatchers.Default, which
 * clears leagueBetState and sends the GoToFriendRequests effect.
 */
package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.ui.systembar.SystemBarColorSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

class ResetAndRefreshAction(
    private val systemBarColorSetter: SystemBarColorSetter,
    private val viewModel: GamesViewModel
) : () -> Unit {
    /**
     * Both steps run on every call, so repeated calls launch repeated effects, each sending its
     * own GoToFriendRequests.
     */
    override fun invoke() {
        SystemBarColorSetter.setSystemBarsColorDefault(systemBarColorSetter, Color.White, true)
        // Launches ClearLoadingEffect in viewModelScope after the setSystemBarsColorDefault call on the setter.
        viewModel.viewModelScope.launch(Dispatchers.Default, block = ClearLoadingEffect(viewModel))
    }
}
