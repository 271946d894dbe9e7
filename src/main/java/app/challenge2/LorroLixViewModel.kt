/*
 * Builds the screen state for one game by combining the game, the user's bet on it, the odds
 * format, the user, the boost tiers and the stored comment record into one GameItemUi, recomputed
 * on Dispatchers.Default whenever any of them emits. The id passed through the assisted factory
 * selects both the game and the bet, through two filtering flows. Stake taps, long presses and
 * all-in or reset actions launch coroutines. The shared job field holds the latest stake
 * coroutine, so a new press, a release or a bet type choice cancels the one still running.
 */
package app.challenge2

import app.game.EventChannel
import app.game.UiEvent
import app.challenge3.MatchResult2
import games.GameEvent
import app.game.ExperimentManager.ExperimentFlag
import app.game.SharedPrefsStore
import androidx.lifecycle.viewModelScope
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import app.cards.usecases.CardUpgradeManager
import app.cards.usecases.GameScreenDependencies
import app.cards.usecases.LeaderboardFeaturedItemProvider
import app.cards.usecases.SignInBrandChallengeFinder
import app.partnership.ChallengePreferences
import app.games.ui.GameItemCommentUiState
import app.games.ui.GameItemUi
import app.betting.ui.GamePartnerShip
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import leaderboards.LeaderboardsManager
import app.ui.spanned.orZero
import app.games.logic.GameFilters
import odds.OddFormat
import app.challenge3.RegionGame
import app.challenge3.UserBet
import registration.RegistrationConverter
import games.BoostManager
import games.GameDataStore
import games.BoostType
import games.GamePostCommentStoreModel
import games.GamesRepository
import app.billing.BoostTiersRepository
import gift.leaderboard.GiftApiClient
import app.ui4.launchCollection
import app.competition.models.UserModel
import app.modal.BottomSheetController
import account.sync.UserSync as UserManager

@HiltViewModel(assistedFactory = LorroLixViewModel.LorroLixViewModelFactory::class)
class LorroLixViewModel @AssistedInject constructor(
    @Assisted internal val lorroLixId: String,
    @Assisted internal val isLiveGame: Boolean,
    gamesManagerV2: GamesRepository,
    internal val userBetManager: BoostManager,
    oddFormatManager: SharedPrefsStore,
    userManager: UserManager,
    internal val cardUpgradeManager: CardUpgradeManager,
    internal val gamesEventManager: EventChannel,
    internal val displaySignInBrandChallenge: SignInBrandChallengeFinder,
    internal val featuredLeaderboardUiState: LeaderboardFeaturedItemProvider,
    internal val brandSharedPrefs: ChallengePreferences,
    internal val leaderboardsManager: LeaderboardsManager,
    getFilterGames: GameFilters,
    boostsManager: BoostTiersRepository,
    internal val bottomSheetController: BottomSheetController,
    private val registrationConverter: RegistrationConverter,
    internal val giftApiClient: GiftApiClient,
    private val getGameItem: GameScreenDependencies,
    gameDataStore: GameDataStore,
) : ViewModelBase<GameItemUi, ChallengeAction>(GameItemUi()) {

    /**
     * Holds the current stake coroutine: onClickStake and onLongClickStake replace it, while
     * onReleaseStake and onBetTypeSelected only cancel it.
     */
    private var job: Job? = null

    /**
     * Eagerly starts collecting upstream at once in viewModelScope and keeps collecting until the
     * scope is cancelled, so both state flows fill before any screen subscribes.
     */
    private val sharing = SharingStarted.Eagerly

    private val gameFilterFlow = GameFilterFlow(gamesManagerV2.backgroundGames, lorroLixId)

    /**
     * Starts at null until the first list that contains the game arrives. GameFilterFlow never
     * emits null, so after that it stays non-null.
     */
    val lorroLixFlow = gameFilterFlow
        .stateIn(viewModelScope, sharing, null)

    /**
     * Starts at null and goes back to null whenever the bet list no longer holds this id.
     */
    private val userBetFlow = PlayerFilterFlow(userBetManager.bets, lorroLixId)
        .stateIn(viewModelScope, sharing, null)

    init {
        // The six-flow combine passes values as an untyped array, so each cast below depends on
        // the position of its flow: adding or reordering a flow means changing every index.
        // Nothing is emitted until every flow, findStoryById included, has emitted at least once.
        // Each result then replaces the whole UI state.
        combine(
            lorroLixFlow,
            userBetFlow,
            oddFormatManager.preferenceFlow,
            userManager.userFlow,
            boostsManager.tiersStateView,
            gameDataStore.findStoryById(lorroLixId)
        ) { values ->
            // values follow the order of the flows above
            val lorroLix = values[0] as RegionGame?
            val bet = values[1] as UserBet?
            val oddFormat = values[2] as OddFormat
            val user = values[3] as UserModel
            @Suppress("UNCHECKED_CAST")
            val boostTiers = values[4] as List<Nothing>
            val comment = values[5] as GamePostCommentStoreModel?
            if (lorroLix != null) {
                GameItemUi(
                    partnerShip = lorroLix.brandCampaign?.let {
                        GamePartnerShip(it.banner, it.title, it.iconOnLeft, it.color)
                    },
                    game = getGameItem.getGameUiState.createUiState(
                        lorroLix = lorroLix,
                        oddFormat = oddFormat,
                        userBet = bet,
                        user = user,
                        bonuses = boostTiers,
                        canAddBet = isLiveGame,
                    ),
                    comment = if (getGameItem.experimentManager.isEnabled(ExperimentFlag.SHOW_GAME_THREAD)) {
                        // With SHOW_GAME_THREAD off, comment is null. With it on but no last post,
                        // a placeholder state is used instead.
                        lorroLix.lastPost?.let { threadRoot ->
                            val hasEvents = getGameItem.experimentManager.isEnabled(ExperimentFlag.GAME_THREAD_EVENTS)
                            // eventCount is null when GAME_THREAD_EVENTS is off or the count is
                            // zero. For example, flag on with a count of 3 gives 3, while a count
                            // of 0 gives null.
                            val eventCount = threadRoot.gameEventCount
                                ?.takeIf { hasEvents && it != 0 }
                            // The new-item flags compare the stored counts (0 when there is no
                            // record) with the thread's counts. For example, a stored comment
                            // count of 4 against a postCount of 6 gives hasNewComment true.
                            // hasNewGameEvent is computed even when GAME_THREAD_EVENTS is off.
                            GameItemCommentUiState(
                                author = threadRoot.author,
                                comment = threadRoot.content,
                                feedCommentCount = threadRoot.postCount,
                                hasNewComment = (comment?.lastCommentCount
                                    .orZero() < threadRoot.postCount),
                                feedGameEventCount = eventCount,
                                hasNewGameEvent = (comment?.lastGameEventCount
                                    .orZero() < threadRoot.gameEventCount.orZero()),
                            )
                        } ?: GameItemCommentUiState(
                            feedGameEventCount = 0.takeIf {
                                getGameItem.experimentManager.isEnabled(ExperimentFlag.GAME_THREAD_EVENTS)
                            }
                        )
                    } else {
                        null
                    },
                )
            } else {
                GameItemUi()
            }
        }.onEach { uiState ->
            updateUiState { uiState }
        }.launchCollection(viewModelScope, Dispatchers.Default)
    }

    /**
     * Suspends the caller until FetchChallengeCoroutine has finished and returns its result.
     */
    suspend fun fetchChallenge(challengeId: String) = FetchChallengeCoroutine(this, challengeId).fetchChallenge()

    fun onBetTypeSelected(type: BoostType) {
        // Cancelling first stops a held stake press before the stake goes all in or is reset. The
        // launched coroutine is not stored in job, so a later release does not cancel it.
        job?.cancel()
        when (type) {
            BoostType.BONUS -> {
                viewModelScope.launch(Dispatchers.Default) {
                    userBetManager.allIn(lorroLixId)
                }
            }

            BoostType.BLOCKER -> {
                viewModelScope.launch(Dispatchers.Default) {
                    ResetBetCoroutine(this@LorroLixViewModel).resetBet()
                }
            }
        }
    }

    /** Picks (or, when already picked, drops) this game's outcome in the bet slip. */
    fun onClickTeam(teamType: MatchResult2) {
        // Does not touch job, so a team selection runs alongside any stake coroutine.
        viewModelScope.launch(Dispatchers.Default) { SelectTeamCoroutine(this, this@LorroLixViewModel, teamType).selectTeam() }
    }

    /** A tap on the stake's + or - moves the stake one step. */
    fun onClickStake(event: GameEvent) {
        job?.cancel()
        // The previous stake coroutine is cancelled before the new one starts, so only one tap or
        // hold changes the stake at a time.
        job = viewModelScope.launch(Dispatchers.Default) { PlaceBetCoroutine(this@LorroLixViewModel, event.boostType()).placeBet() }
    }

    /** Holding + or - keeps moving the stake until the press is released. */
    fun onLongClickStake(event: GameEvent) {
        job?.cancel()
        // Stored in job so that onReleaseStake, another stake press or a bet type choice can stop
        // it.
        job = viewModelScope.launch(Dispatchers.Default) { PollBetCoroutine(this@LorroLixViewModel, event.boostType()).pollBet() }
    }

    fun onReleaseStake() {
        job?.cancel()
    }

    /** + goes all in, - resets the stake. */
    fun onAllIn(event: GameEvent) = onBetTypeSelected(event.boostType())

    fun onLeaguePointsClicked() {
        // Launched on viewModelScope's default dispatcher; send may suspend until the channel
        // accepts the event.
        viewModelScope.launch { gamesEventManager.send(UiEvent.ShowLeaguePointsExplanation) }
    }

    /**
     * GameEvent.Add maps to BONUS, and every other event maps to BLOCKER.
     */
    private fun GameEvent.boostType() = if (this == GameEvent.Add) BoostType.BONUS else BoostType.BLOCKER

    /**
     * Only lorroLixId and isLiveGame come from the caller, and Hilt supplies the rest. The id
     * selects both the game and the bet.
     */
    @AssistedFactory
    interface LorroLixViewModelFactory {
        fun create(
            lorroLixId: String,
            isLiveGame: Boolean,
        ): LorroLixViewModel
    }

    /**
     * [Flow] emitting the [RegionGame] with [lorroLixId] from each upstream list,
     * skipping lists that do not contain it.
     */
    private inner class GameFilterFlow(
        private val upstream: Flow<List<RegionGame>>,
        private val lorroLixId: String,
    ) : Flow<RegionGame> {

        /**
         * Each collect subscribes to upstream afresh. Here only the stateIn in this view model
         * collects it, so there is one subscription.
         */
        override suspend fun collect(collector: FlowCollector<RegionGame>) {
            upstream.collect(GameFilterCollector(collector, lorroLixId))
        }

        private inner class GameFilterCollector(
            private val collector: FlowCollector<RegionGame>,
            private val lorroLixId: String,
        ) : FlowCollector<List<RegionGame>> {

            override suspend fun emit(value: List<RegionGame>) {
                // If several games share the id, only the first match is emitted. A list without
                // the game emits nothing, so lorroLixFlow keeps its last found game instead of
                // going back to null.
                val result = value.firstOrNull { it.id == lorroLixId }
                result?.let { collector.emit(it) }
            }
        }
    }

    /**
     * [Flow] emitting the [UserBet] with [lorroLixId] from each upstream list,
     * or null when the list has none.
     */
    private inner class PlayerFilterFlow(
        private val upstream: Flow<List<UserBet>>,
        private val lorroLixId: String,
    ) : Flow<UserBet?> {

        override suspend fun collect(collector: FlowCollector<UserBet?>) {
            upstream.collect(PlayerFilterCollector(collector, lorroLixId))
        }

        private inner class PlayerFilterCollector(
            private val collector: FlowCollector<UserBet?>,
            private val lorroLixId: String,
        ) : FlowCollector<List<UserBet>> {

            override suspend fun emit(value: List<UserBet>) {
                //find the bet on this game by id
                val result = value.firstOrNull { it.id == lorroLixId }
                // Unlike GameFilterCollector, a list without the bet emits null, so a removed bet
                // disappears from the screen.
                collector.emit(result)
            }
        }
    }
}
