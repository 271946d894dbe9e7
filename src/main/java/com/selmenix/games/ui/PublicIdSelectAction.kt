package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.ui.systembar.SystemBarColorSetter as c_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.Color

class PublicIdSelectAction(
    private val rewardTracker: c_2,
    private val viewModel: GamesViewModel
) : (String) -> Unit {
    override fun invoke(publicId: String) {
        c_2.setSystemBarsColorDefault(rewardTracker, Color.White, true)
        // publicId goes to LoadPublicIdLambda without any check; an empty id is forwarded as is.
        viewModel.viewModelScope.launch(Dispatchers.Default) { ClearPendingGameCoroutine(viewModel, publicId).run() }
    }
}
