/*
 * Suspending action: sets the view model's leagueBetState to null, then sends the
 * GoToFriendRequests UI effect.
 */
package com.selmenix.games.ui

import kotlinx.coroutines.CoroutineScope

class ClearLoadingEffect(private val viewModel: GamesViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.leagueBetState.value = null
        viewModel.sendUiEffect(GamesUiEffect.GoToFriendRequests)
    }
}
