/*
 * Keeps the games-boost pager state and shows the Cards page dot only while loading is true and
 * the user has enough cards of the team GameStatusMapper derives from the game and bet value. The
 * user, game, bet and loading flows feed one combined collector, and that collector rewrites only
 * the Cards entry of the pages list. Calling clearLoadingAction emits false into loading, which
 * runs the collector again and hides the dot.
 */
package app.pager.ui

import androidx.lifecycle.viewModelScope
import app.card2.BetStatus
import app.games.logic.GameStatusMapper
import app.leaguepoints2.GameBonusSceenState
import app.leaguepoints2.GamesBoostPageType
import app.model.card.CardItem
import ui.launchCollection
import app.ui4.replaceFirstMatch
import account.sync.UserSync
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import games.BoostManager
import games.GamesRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull

class GamesBoostViewModel(
    private val lorroLixId: String,

    userManager: UserSync,
    userBetManager: BoostManager,
    gamesManager: GamesRepository
) : ViewModelBase<GamesBoostViewUiState, Unit>(GamesBoostViewUiState()) {
    interface Factory {
        fun create(lorroLixId: String): GamesBoostViewModel
    }

    /**
     * Starts true, and the dot can appear only while it stays true.
     */
    val loading = MutableStateFlow(true)

    suspend fun clearLoadingAction() = ClearLoadingAction(this).invoke(viewModelScope)

    init {
        // combine emits only after every source has produced a value, and mapNotNull drops updates
        // until the game and bet for lorroLixId both exist. Collection runs on
        // Dispatchers.Default and stops with viewModelScope.
        launchCollection(combine(
            userManager.userFlow,
            gamesManager.backgroundGames.mapNotNull { games -> games.firstOrNull { it.id == lorroLixId } },
            userBetManager.bets.mapNotNull { games -> games.firstOrNull { it.id == lorroLixId } },
            loading
        ) { user, game, bet, isLoading ->
            val team = GameStatusMapper.teamNameFor(game, bet.betValue)
            // Only the first card whose team id matches is checked, and either no match or an Epic
            // card leaves the status null, so no dot is shown.
            val status = user.newCards.firstOrNull { it.card.team.id == team }?.let {
                when(it) {
                    is CardItem.Team -> if (it.userQuantity >= it.cardsQuantityNextLevel) {
                        BetStatus.Full
                    } else {
                        BetStatus.Pending
                    }
                    is CardItem.Epic -> null
                }
            }

            val hasEnough = status == BetStatus.Full

            updateUiState {
                // Each matching page is rebuilt with its own type, so only the Cards page's
                // showDot changes.
                copy(pages = pages.replaceFirstMatch(
                    value = { GameBonusSceenState(type = it.type, showDot = hasEnough && isLoading) },
                    match = { it.type == GamesBoostPageType.Cards }
                ))
            }
        }, viewModelScope, dispatcher = Dispatchers.Default)
    }
}
