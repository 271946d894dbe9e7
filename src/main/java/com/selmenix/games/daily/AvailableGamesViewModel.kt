/*
 * Drives the daily games screen by merging cached games, the user's bets, user data, a news
 * banner, boost prices, the loading flag and ad coins into one list of screen items plus a
 * floating view state. It also submits the user's bets when asked. onStart starts a
 * combineTransform over nine flows, and every emission runs buildScreenState. buildScreenState
 * also starts or stops a one-second ticker job that re-triggers the combine through the events
 * flow. refreshGames logs a tap event and launches validateBets, which raises loadingState, sends
 * the bets and, on success, updates preferences, analytics and notifications before lowering the
 * flag again.
 */
package com.selmenix.games.daily

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.appsflyer.AppsFlyerLib
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.data.managers.SharedPrefs
import ads.AdsCoinsState
import banner.ActiveNewsBannerState
import app.experiment.state.ExperimentViewModel
import app.bet2.BetAction
import billing.BoostPrice
import app.billing.BoostTiersRepository
import app.challenge3.RegionGame
import app.challenge3.UserBet
import app.channels.ChannelRepository
import app.competition.models.UserModel
import daily.AdsCoinsFlow
import app.brateno.BeteableGameUiState
import daily.ChallengesPlaceholderUiState
import app.game.EventChannel
import events.NotificationUpdate
import app.game.UiEvent
import app.game.UpdateHolder
import floating.FloatingViewState
import gameplay.PassAllGamesAvantagesSheet
import gameplay.SheetChoice
import gameplay.TapValidateBets
import gameplay.TodayBetsDone
import games.BoostManager
import games.GameCommentCounter
import games.GameDataStore
import games.GamesRepository
import games.NotificationPermissionChecker
import games.ui.state.NewsBannerUiState
import games.ui.state.ScreenState
import app.logging.Analytics
import app.games.logic.FirstBetPromptChecker
import app.games.logic.GameFilters
import app.modal.BottomSheetController
import network.onApiError
import account.sync.SelmeNixAdsRepository
import account.sync.DailyDiamondCalendarManager
import account.sync.UserDataRepository
import account.sync.UserSync as UserManager
import app.cards.usecases.AppContextHolder
import app.cards.usecases.GameHeaderBuilder
import util.launchInWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * Starts from a default BeteableGameUiState; newsBannerProvider is read only once, to build
 * newsBannerState.
 */
class AvailableGamesViewModel(
    private val appContext: Context,
    private val userManager: UserManager,
    private val newGamesManager: GamesRepository,
    private val zalnoNiaManager: DailyDiamondCalendarManager,
    private val gamesUtils: FirstBetPromptChecker,
    private val getFilterGames: GameFilters,
    private val userBetManager: BoostManager,
    private val getFloatingViewState: GameHeaderBuilder,
    private val gamesApiClient: ChannelRepository,
    private val mainNotificationManager: UpdateHolder,
    private val gamesEventManager: EventChannel,
    private val sharedPrefs: SharedPrefs,
    private val userCoinsManager: GameCommentCounter,
    private val userUpdater: UserDataRepository,
    newsBannerProvider: ExperimentViewModel,
    private val notificationsPermissionManager: NotificationPermissionChecker,
    private val modalBottomSheetController: BottomSheetController,
    private val boostPurchasePricesManager: BoostTiersRepository,
    private val selmeNixAdsRepository: SelmeNixAdsRepository,
    private val gameDataStore: GameDataStore,
    private val parseAvailableGameModels: AppContextHolder
) : ViewModelBase<BeteableGameUiState, ChallengesPlaceholderUiState>(BeteableGameUiState()) {
    /**
     * Ticker job, non-null only while buildScreenState finds a game still waiting; it is replaced
     * only when it is null or cancelled.
     */
    private var job: Job? = null
    private val selectedState = MutableStateFlow<Long?>(null)
    /**
     * True for the duration of validateBets; it is also a combine input, so each change rebuilds
     * the screen.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState
    /**
     * Ticker pulses; the onStart emission in onStart gives the combine a first value here, since
     * combine waits for every input.
     */
    private val events = MutableSharedFlow<Unit>()
    /**
     * Turned into a StateFlow with null as its start value so the combine never waits on the
     * banner; WhileSubscribed stops the upstream when nothing collects it.
     */
    private val newsBannerState =
        newsBannerProvider.newsBanner.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        // Listens to sheet dismissals for the ViewModel's lifetime on Dispatchers.Default; event
        // kinds other than the two below are ignored.
        modalBottomSheetController.dismissEventsFlow
            .onEach { event ->
                when (event) {
                    is BetAction.ConfirmBet -> {
                        Analytics.Tracker.logEvent(
                            PassAllGamesAvantagesSheet(SheetChoice.ConfirmBets)
                        )
                        modalBottomSheetController.hideSheet()
                        // Confirming re-enters refreshGames, so the same analytics and submission
                        // happen as for a direct tap.
                        refreshGames()
                    }
                    is BetAction.Cancel -> {
                        Analytics.Tracker.logEvent(
                            PassAllGamesAvantagesSheet(SheetChoice.KeepPlaying)
                        )
                        modalBottomSheetController.hideSheet()
                    }
                    else -> {}
                }
            }
            .launchInWith(viewModelScope, Dispatchers.Default)
    }

    /**
     * Counts are taken from the cached games, not the live flow. Example: 5 open games, 3 passing
     * E and 2 passing F, with 3 bets gives remainingBetCount 3, nextBetCount 2, remainingBonusBets
     * 3 and betGamesAvailable true.
     */
    fun refreshGames() {
        val allGameList = newGamesManager.getCachedGames()
        val filteredGames = getFilterGames.filterOpenGames(allGameList)
        val availableOpenGames = filteredGames.filter { it.startDate.E(h90.h_2.K()) }
        val betGamesAvailable = filteredGames.isNotEmpty()
        val remainingBetCount = userBetManager.bets.value.size
        val nextBetCount = filteredGames.filter { it.startDate.F(h90.h_2.K()) }.size
        val remainingBonusBets = availableOpenGames.size
        // True when the summed stakes reach the coin balance converted to Int; stakes 40 and 60
        // against 100 coins give true.
        val cashRemain = userBetManager.bets.value.sumOf { it.stake } >= userCoinsManager.coins.value.toInt()
        Analytics.Tracker.logEvent(
            TapValidateBets(
                remainingBetCount,
                nextBetCount,
                remainingBonusBets,
                betGamesAvailable,
                cashRemain
            )
        )

        // Snapshot taken before launching, so the bets sent are those present at tap time even if
        // the flow changes meanwhile.
        val userBets = userBetManager.bets.value

        viewModelScope.launch(Dispatchers.Default) {
            validateBets(availableOpenGames, userBets)
        }
    }

    /**
     * Gathers the TodayBetsDone figures before the network call but logs them only after a
     * successful send.
     */
    private suspend fun validateBets(availableGames: List<RegionGame>, userBets: List<UserBet>) {
        // Show loading indicator while processing
        loadingState.emit(true)

        //region collecting data
        val userCollectionCount = gamesUtils.countCollectionCards(
            newGamesManager.getCachedGames(),
            userBetManager.bets.value,
            userManager.getUser().newCards
        )
        val firstBet = userBetManager.bets.value.firstOrNull()

        val usedBoosters = userBetManager.bets.value.mapNotNull { it.useBonusLevel }
        val usedBlockers = userBetManager.bets.value.mapNotNull { it.useBlockerLevel }
        val betsSelected = userBetManager.bets.value.size
        val availableGamesCount = availableGames.size
        // Compares counts only; 4 available games and 4 bets give true.
        val allGamesBet = availableGames.size == userBetManager.bets.value.size
        //endregion

        val event =
            TodayBetsDone(
                userCollectionCount,
                betsSelected,
                availableGamesCount,
                allGamesBet,
                usedBoosters,
                usedBlockers
            )

        val response = gamesApiClient.sendBets(userBets)
        // Codes are checked in order, so if both codes are present the BETS_ALREADY_EXIST message
        // wins; any other code falls back to the common message.
        response.onApiError { errorCodes ->
            hideLoading()
            val messageRes = when {
                errorCodes.contains("BETS_ALREADY_EXIST") ->
                    com.selmenix.squad.R.string.error_code_bets_already_exist
                errorCodes.contains("BETS_ALL_REQUIRED") ->
                    com.selmenix.squad.R.string.error_code_bets_all_required
                else -> com.selmenix.social.R.string.common_error_message
            }
            updateUiState { it.copy(errorMessage = messageRes) }
        }
        // On failure none of the success side effects below run.
        if (response.isFailure) {
            return
        }

        zalnoNiaManager.markTodayAvailable()

        mainNotificationManager.updatesFlow.emit(NotificationUpdate.NotificationRequest)

        //collect total bets
        val newValue = sharedPrefs.getTotalBet() + 1
        // Read-then-write counter, so a stored 7 becomes 8; apply writes asynchronously.
        sharedPrefs.prefs
            .edit()
            .putInt("TOTAL_BET", newValue)
            .apply()

        Analytics.Tracker.logEvent(event)

        // The DID_FIRST_BET flag limits the AppsFlyer "validate bets" event to the first
        // successful submission recorded in these preferences.
        if (!sharedPrefs.prefs.getBoolean("DID_FIRST_BET", false)) {
            AppsFlyerLib.getInstance().logEvent(appContext, "validate bets", null)
            sharedPrefs.prefs.edit().putBoolean("DID_FIRST_BET", true).apply()
        }

        Analytics.Tracker.logNamedEvent("Total Bets Done")

        notificationsPermissionManager.showPreNotificationIfNeeded()
        gamesEventManager.send(UiEvent.GameEvent)

        // hideLoading emits from a new coroutine, so false may arrive just after this function
        // returns.
        hideLoading()
    }

    private fun hideLoading() {
        viewModelScope.launch(Dispatchers.Default) {
            loadingState.emit(false)
        }
    }

    /**
     * The combine runs in the given coroutineScope, so screen rebuilds stop with that scope, while
     * the ticker job lives in viewModelScope.
     */
    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        // Combine game data with UI state
        val gamesFlow = newGamesManager.games
        val selectedGameFlow = selectedState
        val userBetFlow = userBetManager.bets
        val userFlow = userManager.userFlow
        val bonusesFlow = boostPurchasePricesManager.bonuses
        // Starts with null so the combine does not wait for the first ads value.
        val dailyAdCoins = AdsCoinsFlow(selmeNixAdsRepository.selmeNix).onStart { emit(null) }
        val eventsFlow = events.onStart { emit(Unit) }

        // Passes the latest value of each flow in this argument order; the indexes read in
        // buildScreenState depend on it.
        combineTransform<Any?, Unit>(
            gamesFlow, selectedGameFlow, userBetFlow,
            userFlow, newsBannerState, bonusesFlow, loadingFlow,
            dailyAdCoins, eventsFlow
        ) { values -> buildScreenState(values) }
            .launchInWith(coroutineScope, Dispatchers.Default)
    }

    /**
     * Values are cast by position, so reordering the inputs in onStart would throw
     * ClassCastException here.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun FlowCollector<Unit>.buildScreenState(values: Array<Any?>) {
        // Extract values from the array
        val gamesList = values[0] as List<RegionGame>
        values[1] as Long?
        val userBets = values[2] as List<UserBet>
        val user = values[3] as UserModel
        val newsBanner = values[4] as ActiveNewsBannerState?
        val bonuses = values[5] as List<BoostPrice>
        val isLoading = values[6] as Boolean
        val adsCoins = values[7] as AdsCoinsState?
        values[8] as Unit

        val leagueGames = getFilterGames.filterOpenGames(gamesList)
        // Drops bets on games no longer in the open list; if that changes the bets flow, the
        // combine runs again.
        userBetManager.removeBetsOfStartedGames(leagueGames)

        var screenItems: List<ScreenState> = parseAvailableGameModels(leagueGames, user)

        // Keep the ticker running while some game still has to start
        val keepTicking = gamesList.isNotEmpty() && (
            (leagueGames.all { it.result == null } && leagueGames.any { it.startDate.E(h90.h_2.K()) }) ||
                (leagueGames.any { it.result != null } && gamesUtils.getUpcomingGameDate(leagueGames) != null)
            )
        // keepTicking holds when the list is non-empty and either no open game has a result while
        // one passes the E check, or some game has a result and getUpcomingGameDate returns a
        // date.
        if (keepTicking) {
            val currentJob = job
            // Starting only when no live job exists keeps the per-tick rebuilds from stacking
            // extra tickers.
            if (currentJob == null || currentJob.isCancelled) {
                job = viewModelScope.launch(Dispatchers.IO) {
                    while (isActive) {
                        // Each second a pulse goes to events, forcing a rebuild so time-dependent
                        // items refresh.
                        delay(1000)
                        events.emit(Unit)
                    }
                }
            }
        } else {
            // Cleared when nothing is left to wait for; a later build can start a new job.
            job?.cancel()
            job = null
        }

        // The news banner is only shown above a non-empty game list
        val activeBanner = newsBanner?.takeIf { leagueGames.isNotEmpty() }
        // The banner becomes item 0 and shifts every other index by one; emptyModelIndex is
        // computed afterwards, so it includes that shift.
        if (activeBanner != null) {
            screenItems = listOf(
                ScreenState.NewsBanner(
                    NewsBannerUiState(activeBanner.title, activeBanner.endDate, activeBanner.imageUrl)
                )
            ) + screenItems
        }

        val floatingViewState = getFloatingViewState(leagueGames, userBets, user, bonuses, adsCoins, isLoading)

        // Kinds are compared by name; when the floating view changes kind or disappears, it is
        // first hidden for 250 ms before the new state is applied. No delay happens when nothing
        // was shown before.
        val currentFloatingState = uiStateFlow.value.floatingViewState
        if (currentFloatingState != null) {
            val currentType = when (currentFloatingState) {
                is FloatingViewState.AdsCoins -> "AdsCoins"
                is FloatingViewState.BetByBet -> "BetByBet"
            }
            val newType = when (floatingViewState) {
                null -> null
                is FloatingViewState.AdsCoins -> "AdsCoins"
                is FloatingViewState.BetByBet -> "BetByBet"
            }
            if (currentType != newType) {
                // Hide the floating view before switching to another kind
                updateUiState { it.copy(showFloatingView = false) }
                delay(250)
            }
        }

        // emptyModelIndex is the first EmptyModel position or null; banner, game, EmptyModel gives
        // 2.
        updateUiState { currentState ->
            currentState.copy(
                games = screenItems,
                noGames = leagueGames.isEmpty(),
                floatingViewState = floatingViewState,
                showFloatingView = floatingViewState != null,
                emptyModelIndex = screenItems.indexOfFirst { it is ScreenState.EmptyModel }.takeIf { it >= 0 }
            )
        }
        // The emitted Unit carries no data; the combine is collected only for the state updates
        // made above.
        emit(Unit)
    }
}
