package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.ui.systembar.SystemBarColorSetter as c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

class ResetAndRefreshAction(
    private val rewardTracker: c_2,
    private val viewModel: GamesViewModel
) : () -> Unit {
    override fun invoke() {
        c_2.setSystemBarsColorDefault(rewardTracker, Color.White, true)
        // Launches ClearLoadingEffect in viewModelScope after the c_2.b call on the tracker.
        viewModel.viewModelScope.launch(Dispatchers.Default, block = ClearLoadingEffect(viewModel))
    }
}
