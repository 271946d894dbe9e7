package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.ui.systembar.SystemBarColorSetter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

class ResetAndRefreshAction(
    private val rewardTracker: SystemBarColorSetter,
    private val viewModel: GamesViewModel
) : () -> Unit {
    override fun invoke() {
        SystemBarColorSetter.setSystemBarsColorDefault(rewardTracker, Color.White, true)
        // Launches ClearLoadingEffect in viewModelScope after the setSystemBarsColorDefault call on the tracker.
        viewModel.viewModelScope.launch(Dispatchers.Default, block = ClearLoadingEffect(viewModel))
    }
}
