package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.games.status.ClearSelectedGameLambda
import app.ui.systembar.SystemBarColorSetter as c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

class RewardClaimAction(
    private val rewardTracker: c_2,
    private val viewModel: GamesViewModel
) : () -> Unit {
    override fun invoke() {
        // Calls c_2.b first, then launches ClearSelectedGameLambda in viewModelScope, which ends
        // with the view model.
        c_2.setSystemBarsColorDefault(rewardTracker, Color.White, true)
        viewModel.viewModelScope.launch(Dispatchers.Default, block = ClearSelectedGameLambda(viewModel))
    }
}
