package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.games.status.LoadGameLambda
import q70.a1_2
import q70.g_2

class GoToUpgradeCardRef(private val viewModel: GamesViewModel) : (String) -> Unit {
    override fun invoke(userPlayingCardId: String) {
        // Launches LoadGameLambda for this card id in viewModelScope; no effect is sent here.
        g_2.b(viewModel.viewModelScope, a1_2.a, null, LoadGameLambda(viewModel, userPlayingCardId), 2)
    }
}
