/*
 * Takes a user playing card id and runs LoadGameLambda for it in a viewModelScope coroutine on
 * Dispatchers.Default, returning before the load finishes.
 */
package com.selmenix.games.ui

import androidx.lifecycle.viewModelScope
import app.games.status.LoadGameLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GoToUpgradeCardRef(private val viewModel: GamesViewModel) : (String) -> Unit {
    override fun invoke(userPlayingCardId: String) {
        viewModel.viewModelScope.launch(Dispatchers.Default, block = LoadGameLambda(viewModel, userPlayingCardId))
    }
}
