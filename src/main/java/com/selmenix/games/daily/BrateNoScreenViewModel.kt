/*
 * Builds the UI state for a list of settled games from the repository's background games and the
 * banner state. Each change to either source recomputes the list. Settled games are sorted by
 * start date, newest first. Games with a null bet are collapsed into one LiveModel item at the
 * head, and every other game becomes its own GameItem.
 */
package com.selmenix.games.daily

import app.experiment.state.ExperimentViewModel
import app.games.logic.GameFilters
import app.lifecycle.BaseViewModel
import app.brateno.ForwardingFlow
import app.brateno.BrateNoScreenUiState
import games.GameDataStore
import games.GamesRepository
import games.ui.state.ScreenState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart

class BrateNoScreenViewModel(
    private val gamesManager: GamesRepository,
    private val getFilterGames: GameFilters,
    private val newsBannerProvider: ExperimentViewModel,
    val gamesDataStore: GameDataStore,
    ) : BaseViewModel<BrateNoScreenUiState, Unit>(BrateNoScreenUiState()) {

    /**
     * combine emits only once both sources have emitted. The onStart null gives the banner side a
     * starting value, so games can render before any banner state arrives.
     */
    override fun createUiStateFlow(): Flow<BrateNoScreenUiState> = combine(
        gamesManager.backgroundGames,
            ForwardingFlow(newsBannerProvider.state).onStart { emit(null) }
            ) { filteredGames, newsBanner, ->
                val settledGames = getFilterGames.filterSettledGames(filteredGames).sortedByDescending { it.startDate }
                // Games without a bet are grouped into a single item at the top
                val (liveGames, featuredGames) = settledGames.partition { it.bet == null }
                val liveGamesState = ScreenState.LiveModel(
                    liveGames.map { it.id }
                )
                val gamesState = featuredGames.map { ScreenState.GameItem(it.id) }

                // partition keeps the sorted order. For example, sorted games A (no bet), B (bet)
                // and C (no bet) give LiveModel([A, C]) followed by GameItem(B). With no bet-less
                // games, the list holds GameItems only.
                val newState = if(liveGames.isNotEmpty()) listOf(liveGamesState) + gamesState else gamesState

                // showPlaceholder counts all settled games, including those grouped at the top.
                BrateNoScreenUiState(games = newState, showPlaceholder = settledGames.isEmpty())
            }
}
