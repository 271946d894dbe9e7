/*
 * Builds the header state for one game thread, chosen by the assisted lorroLixId. The repository's
 * game list is narrowed to the matching game and held eagerly in a StateFlow, then passed through
 * a wrapper that drops nulls, so nothing flows until that game exists. User bets are narrowed to
 * the same id, but there a missing bet passes through as null. Both are combined with odds format,
 * user and boost tiers, and each emission rebuilds the game UI state, a title from both teams'
 * short names and the banner state.
 */
package lorrolix

import account.sync.UserSync
import androidx.lifecycle.viewModelScope
import app.betting.ui.BetState
import app.billing.BoostTiersRepository
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.game.SharedPrefsStore
import app.games.logic.GameFilters
import app.gamethread.GameThreadHeaderUiState
import app.lifecycle.BaseViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import games.BoostManager
import games.GamesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class LorroLixViewModel @AssistedInject constructor(
    @Assisted private val lorroLixId: String,
    gamesManagerV2: GamesRepository,
    private val uiStateConverter: LorroLixUiStateConverter,
    private val userBetManager: BoostManager,
    private val oddFormatManager: SharedPrefsStore,
    private val userManager: UserSync,
    getFilterGames: GameFilters,
    private val boostsManager: BoostTiersRepository
) : BaseViewModel<GameThreadHeaderUiState, Unit>(GameThreadHeaderUiState()) {

    /**
     * Collection starts at construction with an initial null. The wrapper holds back values until
     * a game with this id appears, which keeps the combine lambda's game non-null.
     */
    private val lorroLixFlow = LorroLixBetsFlow(
        gamesManagerV2
            .backgroundGames.map { games -> games.firstOrNull { it.id == lorroLixId } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    )

    override fun createUiStateFlow(): Flow<GameThreadHeaderUiState> {
        // combine emits only after each of the five flows has produced at least one value, so no
        // header is built before the game is found.
        return combine(
            lorroLixFlow,
            LorroLixUserBetsFlow(
                userBetManager.bets,
                this
            ).stateIn(viewModelScope, SharingStarted.Eagerly, null),
            oddFormatManager.preferenceFlow,
            userManager.userFlow,
            boostsManager.tiersStateView
        ) { game, userBet, oddsFormat, user, boosts ->
            val uiState = uiStateConverter
                .getGameUiState
                .createUiState(
                    lorroLix = game,
                    oddFormat = oddsFormat,
                    canAddBet = false,
                    userBet = userBet,
                    user = user,
                    bonuses = boosts
                )
                .let {
                    // The status is cleared, and a Betting footer becomes Empty. Summary,
                    // cancelled and empty footers are kept as they are.
                    it.copy(status = null)
                }
                .let { uiState ->
                    uiState.copy(
                        footer = when (uiState.footer) {
                            is BetState.BetSummary -> uiState.footer
                            is BetState.Betting -> BetState.Empty
                            is BetState.Cancelled,
                            BetState.Empty -> uiState.footer
                        }
                    )
                }

            // A short name is the alias, or else the first three characters of the name. For
            // example, the name Lakers with no alias gives Lak, then LAK after uppercasing. A name
            // shorter than three characters is kept whole.
            val visIdGame = game.awayTeam.alias ?: game.awayTeam.name.take(3)
            val visHomeGame = game.homeTeam.alias ?: game.homeTeam.name.take(3)
            val visitName = visIdGame.uppercase()
            val homeName = visHomeGame.uppercase()
            val lightBannerInfoUiState = uiStateConverter
                .gameLightBannerInfoUiStateConverter
                .toUiState(game)

            // The home team comes first, so Boston home and Lakers away give "BOS - LAK".
            GameThreadHeaderUiState(
                title = "$homeName - $visitName",
                game = uiState,
                collapse = lightBannerInfoUiState
            )
        }
    }

    /**
     * Maps each bet list to this view model's bet by reading lorroLixId through the held view
     * model reference.
     */
    private class LorroLixUserBetsFlow(
        private val userBetFlow: Flow<List<UserBet>>,
        private val viewModel: LorroLixViewModel
    ) : Flow<UserBet?> {

        override suspend fun collect(collector: FlowCollector<UserBet?>) {
            userBetFlow.collect(
                LorroLixUserBetsCollector(collector, viewModel)
            )
        }
    }

    private class LorroLixUserBetsCollector(
        private val collector: FlowCollector<UserBet?>,
        private val viewModel: LorroLixViewModel
    ) : FlowCollector<List<UserBet>> {

        /**
         * Picks the first bet whose id equals lorroLixId. Emits null when none matches, so
         * combine still receives a value.
         */
        override suspend fun emit(value: List<UserBet>) {
            val userBet = value
                .filter { userBet ->
                    userBet.id == viewModel.lorroLixId
                }
                .firstOrNull()

            collector.emit(userBet)
        }
    }

    /**
     * Forwards only non-null games from the StateFlow, narrowing the element type to RegionGame.
     */
    private class LorroLixBetsFlow(
        private val lorroLixFlow: StateFlow<RegionGame?>
    ) : Flow<RegionGame> {

        override suspend fun collect(collector: FlowCollector<RegionGame>) {
            lorroLixFlow.collect(LorroLixBetsCollector(collector))
        }
    }

    private class LorroLixBetsCollector(
        private val collector: FlowCollector<RegionGame>
    ) : FlowCollector<RegionGame?> {

        override suspend fun emit(value: RegionGame?) {
            // Nulls are skipped. Because a StateFlow skips values equal to the previous one, an
            // unchanged game is not sent again.
            value?.also { collector.emit(it) }
        }
    }

    /**
     * Supplies lorroLixId at creation, while the other constructor arguments come from injection.
     */
    @AssistedFactory
    interface LorroLixViewModelFactory {

        fun create(lorroLixId: String): LorroLixViewModel
    }
}
