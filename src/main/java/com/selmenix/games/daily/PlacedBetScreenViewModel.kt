/*
 * Builds the UI state for a list of pending games from the repository's background games and the
 * banner state. The banner side starts as null, so games can appear before any banner arrives.
 * Each pending game becomes a GameItem. A banner item is placed first only when a banner value
 * exists and the open-games filter returns nothing.
 */
package com.selmenix.games.daily

import app.experiment.state.ExperimentViewModel
import app.game.EventChannel
import app.games.logic.GameFilters
import app.lifecycle.BaseViewModel
import app.brateno.ForwardingFlow
import app.brateno.PlacedBetScreenUiState
import games.GamesRepository
import games.ui.state.NewsBannerUiState
import games.ui.state.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class PlacedBetScreenViewModel(
    private val gamesManager: GamesRepository,
    private val getFilterGames: GameFilters,
    private val newsBannerProvider: ExperimentViewModel,
    gamesEventManager: EventChannel,
) : BaseViewModel<PlacedBetScreenUiState, Unit>(PlacedBetScreenUiState()) {

    /**
     * The lambda runs again whenever either flow emits, pairing the new value with the latest
     * value from the other flow.
     */
    override fun createUiStateFlow(): Flow<PlacedBetScreenUiState> =
        gamesManager.backgroundGames.combine(ForwardingFlow(newsBannerProvider.state).onStart { emit(null) }) { filteredGames, newsBanner ->
            val pendingGames = getFilterGames.filterPendingGames(filteredGames)
            val featuredGames = pendingGames.map { ScreenState.GameItem(it.id) }
            // News Banner should only be shown when there's no Open Predictions
            val state = if(newsBanner != null && getFilterGames.filterOpenGames(filteredGames).isEmpty()) {
                // Example: a banner is present, there are no open games and there are two pending
                // games, giving [NewsBanner, GameItem, GameItem].
                listOf(ScreenState.NewsBanner(NewsBannerUiState(newsBanner.image, newsBanner.link, newsBanner.size))) + featuredGames
            } else {
                // Reached when the banner is null or at least one open game exists.
                featuredGames
            }

            // showPlaceholder counts pending games only, so a list holding just the banner still reports
            // empty.
            PlacedBetScreenUiState(games = state, showPlaceholder = pendingGames.isEmpty())
        }
}
