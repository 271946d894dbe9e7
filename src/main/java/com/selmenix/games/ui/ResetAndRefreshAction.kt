package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.ui.systembar.SystemBarColorSetter as c_2
import q70.a1_2
import q70.g_2
import app.graphics.paint.*

class ResetAndRefreshAction(
    private val rewardTracker: c_2,
    private val viewModel: GamesViewModel
) : () -> Unit {
    override fun invoke() {
        c_2.setSystemBarsColorDefault(rewardTracker, k1_2.g, true)
        // Launches ClearLoadingEffect in viewModelScope after the c_2.b call on the tracker.
        g_2.b(viewModel.viewModelScope, a1_2.a, null, ClearLoadingEffect(viewModel), 2)
    }
}
