package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.games.status.ClearSelectedGameLambda
import app.ui.systembar.SystemBarColorSetter as c_2
import q70.a1_2
import q70.g_2
import app.graphics.paint.*

class RewardClaimAction(
    private val rewardTracker: c_2,
    private val viewModel: GamesViewModel
) : () -> Unit {
    override fun invoke() {
        // Calls c_2.b first, then launches ClearSelectedGameLambda in viewModelScope, which ends
        // with the view model.
        c_2.setSystemBarsColorDefault(rewardTracker, k1_2.g, true)
        g_2.b(viewModel.viewModelScope, a1_2.a, null, ClearSelectedGameLambda(viewModel), 2)
    }
}
