package com.selmenix.games.ui

import q70.k0_2

class ClearLoadingEffect(private val viewModel: GamesViewModel) : suspend (k0_2) -> Unit {
    /**
     * Clears the league bet state first, then sends the friend-requests navigation effect.
     */
    override suspend fun invoke(scope: k0_2) {
        viewModel.leagueBetState.value = null
        viewModel.sendUiEffect(GamesUiEffect.GoToFriendRequests)
    }
}
