/*
 * Builds the game cards screen state for one game id. It combines three inputs: the game picked
 * from the background games list, the user, and the user's bet on that game. The user's new cards
 * are filtered to that game and mapped to UI models. State updates run on Dispatchers.Default
 * within viewModelScope. Click handlers pass the view model to small action classes, which send
 * effects, events or deeplinks through its public members.
 */
package evbefen

import account.sync.UserSync as UserManager
import androidx.lifecycle.viewModelScope
import app.cards.usecases.UserCardUpgradeMapper as GetEvbeFenUiStateUseCase
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.deeplink2.EventDeeplinkProvider
import app.game.EventChannel
import app.games.logic.GameStatusMapper
import app.model.card.CardItem
import ui.launchCollection
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import games.GamesRepository
import games.BoostManager as UserBetsBoostsManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class GameCardsViewModel(val lorroLixId: String, userManager: UserManager, gamesManager: GamesRepository, val localDeeplinkProvider: EventDeeplinkProvider, val gamesEventManager: EventChannel, val getEvbeFenUiState: GetEvbeFenUiStateUseCase, userBetManager: UserBetsBoostsManager): ViewModelBase<GameCardsUiState, GameCardsUiEffect>(GameCardsUiState()) {

    init {
        // combine waits for a value from all three flows, so no cards state is set until a
        // background games list contains this game; later emissions from any source recompute the
        // list.
        launchCollection(combine(LeagueCardCollector(gamesManager.backgroundGames, this), userManager.userFlow, CardCollector(userBetManager.bets, this)) { game, user, bet ->
            val teamName = GameStatusMapper.teamNameFor(game, bet?.betValue)
            // Only team cards of the bet's team and epic cards of this game's event are shown
            val list = user.newCards.mapNotNull { (if (it is CardItem.Team && it.card.team.id == teamName) {
                it
            } else if (it is CardItem.Epic && it.eventId == game.event.id) {
                it
            } else {
                null
            }) }
            // An empty filtered list both clears the cards and turns on the empty view.
            val isEmpty = list.isEmpty()
            updateUiState {
                GameCardsUiState(cards = list.map { getEvbeFenUiState.mapToUiModel(it) }, showEmptyView = isEmpty)
            }
        }, viewModelScope, Dispatchers.Default)
    }

    // Emits the game with this view model's id; lists without it emit nothing
    private class LeagueCardCollector(private val flow: Flow<List<RegionGame>>, private val viewModel: GameCardsViewModel): Flow<RegionGame> {

        override suspend fun collect(collector: FlowCollector<RegionGame>) {
            flow.collect(LeagueCardFilterCollector(collector, viewModel))
        }

        private class LeagueCardFilterCollector(private val collector: FlowCollector<RegionGame>, private val viewModel: GameCardsViewModel): FlowCollector<List<RegionGame>> {

            override suspend fun emit(value: List<RegionGame>) {
                // With duplicate ids the first matching game wins.
                val game = value.firstOrNull { it.id == viewModel.lorroLixId }
                if (game != null) {
                    collector.emit(game)
                }
            }

        }

    }

    // Emits the user's bet on this game, or null when there is none
    private class CardCollector(private val flow: Flow<List<UserBet>>, private val viewModel: GameCardsViewModel): Flow<UserBet?> {

        override suspend fun collect(collector: FlowCollector<UserBet?>) {
            flow.collect(CardFilterCollector(collector, viewModel))
        }

        private class CardFilterCollector(private val collector: FlowCollector<UserBet?>, private val viewModel: GameCardsViewModel): FlowCollector<List<UserBet>> {

            override suspend fun emit(value: List<UserBet>) {
                val bet = value.firstOrNull { it.id == viewModel.lorroLixId }
                // Null is emitted even when no bet matches, so combine is never held back by a
                // missing bet and teamNameFor receives a null bet value.
                collector.emit(bet)
            }

        }

    }

    /** The empty view's button: opens the screen its deeplink names. */
    fun onClickEmptyView() {
        // LocalDeeplinkAction is suspend, so it is launched in viewModelScope and is cancelled
        // with it.
        viewModelScope.launch { LocalDeeplinkAction(this@GameCardsViewModel)() }
    }

    /**
     * Each click builds a new OnCardClickedRef, which sends a purchase-boost redirect for this
     * card id.
     */
    fun onClickEvbeFen(cardId: String) = OnCardClickedRef(this)(cardId)

    fun onClickContinue() = OnClickContinueRef(this)()

    /**
     * Reached by GameCardsViewModelFactory through ViewModelCreatorProvider, which passes the game
     * id in.
     */
    interface ViewModelCreator {
        fun create(lorroLixId: String): GameCardsViewModel
    }

}
