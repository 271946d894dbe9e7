/*
 * Sets the view model's league bet state to null, then sends a GoToPublicProfile effect carrying
 * gameId.
 */
package com.selmenix.games.ui

class ClearPendingGameCoroutine(
    private val viewModel: GamesViewModel,
    private val gameId: String
) {
    suspend fun run() {
        viewModel.leagueBetState.value = null
        viewModel.sendUiEffect(GamesUiEffect.GoToPublicProfile(gameId))
    }
}
