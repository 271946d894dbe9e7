package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.ui.systembar.SystemBarColorSetter as c_2
import q70.a1_2
import q70.g_2
import app.graphics.paint.*

class PublicIdSelectAction(
    private val rewardTracker: c_2,
    private val viewModel: GamesViewModel
) : (String) -> Unit {
    override fun invoke(publicId: String) {
        c_2.setSystemBarsColorDefault(rewardTracker, k1_2.g, true)
        // publicId goes to LoadPublicIdLambda without any check; an empty id is forwarded as is.
        g_2.b(viewModel.viewModelScope, a1_2.a, null, { ClearPendingGameCoroutine(viewModel, publicId).run() }, 2)
    }
}
