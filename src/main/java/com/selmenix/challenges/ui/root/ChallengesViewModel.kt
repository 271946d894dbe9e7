/*
 * Drives the challenges screen by turning deeplinks into tab-switch and detail navigation effects,
 * finding an ended challenge the user ranked in but has not seen, and showing a ban sheet when a
 * ban event arrives. Each start collects deeplinks and rebuilds the UI state from two state flows:
 * the selected ban sheet and the pending ended-challenge id. The unseen-challenge search writes
 * pendingDeeplinkId. handlePendingDeeplink clears it and then marks the id seen, so the search can
 * move on to the next one. The ban-event collection is started once and lives in viewModelScope.
 */
package com.selmenix.challenges.ui.root

import app.logging.Analytics
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.challenge.sheet.DranoVioBottomSheetUiState
import app.game.ChallengesDotManager
import challenges.ui.AllChallenges
import challenges.ui.ClearError
import challenges.ui.ClearErrorAndSync
import challenges.ui.SelectTabAction
import app.challenge4.ChallengeEndedSheetButtonType
import challenges.ui.ChallengesUiState
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import deeplink.LeaderboardDetailDeeplinkResponse
import deeplink.NoArgDeeplinkResponse11
import deeplink.NoArgDeeplinkResponse14
import deeplink.NoArgDeeplinkResponse18
import deeplink.NoArgDeeplinkResponse19
import deeplink.RedirectToDranoVioDetailDeeplinkResponse
import app.deeplink2.DeeplinkManager
import app.deeplink2.EventDeeplinkProvider
import app.ui4.anyMatch
import app.ui4.launchCollection
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import leaderboards.LeaderboardsManager
import app.telnovan.DranoVioEvents
import app.telnovan.TormeFenRepository
import challenges.DranoVioRepository
import app.friends.model.isEnded
import leaderboard.mapping.RankingType
import timber.log.Timber
import account.sync.UserSync as UserManager

class ChallengesViewModel(
    private val context: Context,
    private val deeplinkManager: DeeplinkManager,
    internal val localDeepLinkManager: EventDeeplinkProvider,
    private val challengesDotManager: ChallengesDotManager,
    private val tormeFenDataStore: DranoVioRepository,
    private val dranoVioManager: TormeFenRepository,
    private val dranoVioEventManager: DranoVioEvents,
    private val userManager: UserManager,
    publicChallengesManager: LeaderboardsManager,
) : ViewModelBase<ChallengesUiState, ChallengesNavEvent>(ChallengesUiState()) {

    /**
     * Ban sheet content, set only from a ShowBanSheet event whose challenge is found in the cached
     * list.
     */
    internal val selectedChallenge = MutableStateFlow<DranoVioBottomSheetUiState?>(null)
    /**
     * Public id of the ended challenge shown in the end sheet, where null hides it. The unseen
     * search sets it and handlePendingDeeplink clears it.
     */
    internal val pendingDeeplinkId = MutableStateFlow<String?>(null)
    /**
     * Non-null once the ban-event collection has started, so later onStart calls do not start a
     * second one.
     */
    private var banEventsJob: Job? = null

    /**
     * combine emits only after both the private and public lists have emitted once, then again on
     * each change of either.
     */
    private val combinedChallengeFlow = combine(
        dranoVioManager.challengesFlow,
        publicChallengesManager.leaderboardsFlow,
    ) { privateList, publicList ->
        AllChallenges(publics = publicList, privates = privateList)
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)
        Analytics.Tracker.logEvent("open leaderboard tab", null)

        coroutineScope.launch {
            // Each case returns a Boolean to collectMatches: false for
            // LeaderboardDetailDeeplinkResponse and NoArgDeeplinkResponse11, and true otherwise.
            // How that value is used is up to DeeplinkManager.
            deeplinkManager.collectMatches { deeplinkResponse ->
                Timber.tag("NOTIFICATIONS_DEEPLINK").d("listenDeeplink $deeplinkResponse")
                when (deeplinkResponse) {
                    // NoArgDeeplinkResponse14 is matched by equality and NoArgDeeplinkResponse18
                    // by type, and both open the first tab.
                    NoArgDeeplinkResponse14, is NoArgDeeplinkResponse18 -> {
                        sendUiEffect(ChallengesNavEvent.SelectTab(index = 0))
                        true
                    }

                    is LeaderboardDetailDeeplinkResponse -> return@collectMatches false

                    is NoArgDeeplinkResponse11 -> {
                        delay(0.5.seconds)
                        sendUiEffect(ChallengesNavEvent.SelectTab(index = 1))
                        false
                    }

                    is NoArgDeeplinkResponse19 -> {
                        sendUiEffect(ChallengesNavEvent.SelectTab(index = 1))
                        true
                    }

                    is RedirectToDranoVioDetailDeeplinkResponse -> {
                        // The waits put the tab switch 0.5 s after the deeplink and the detail
                        // navigation 1 s after that, 1.5 s in all, so the tab effect is always
                        // sent before the detail effect.
                        delay(0.5.seconds)
                        sendUiEffect(ChallengesNavEvent.SelectTab(index = 1))
                        delay(1.seconds)
                        sendUiEffect(
                            ChallengesNavEvent.GoToDranoVioDetail(
                                challengeId = deeplinkResponse.id
                            )
                        )
                        true
                    }

                    else -> true
                }
            }
        }

        // Picks the first ended challenge the user is ranked in and has not seen yet
        combine(
            tormeFenDataStore.hasSeenFlow,
            combinedChallengeFlow,
            userManager.userFlow
        ) { hasSeenIds, allChallenges, user ->
            val publicRankings = user.rankings.filter { it.rankingType == RankingType.Leaderboard }
            // Private rankings come from user.tormeFen and are matched against a challenge's
            // publicId, while public rankings are matched against id.
            val privateRankings = user.tormeFen.filter { it.rankingType == RankingType.Leaderboard }

            val unseenEndedPublicId = allChallenges.publics.find { challenge ->
                challenge.isEnded() &&
                        publicRankings.anyMatch { userRanking -> userRanking.rankingId == challenge.id } &&
                        challenge.id !in hasSeenIds
            }?.id

            // Public matches win, so a private challenge is checked only when no public one
            // qualifies. If neither does, the lambda returns null and pendingDeeplinkId keeps its
            // previous value. Example: an ended public challenge the user ranked in but already in
            // hasSeenIds is skipped, and an ended, ranked, unseen private challenge supplies the
            // id.
            val unseenId = unseenEndedPublicId ?: allChallenges.privates.find { challenge ->
                challenge.isEnded &&
                        privateRankings.anyMatch { userRanking -> userRanking.rankingId == challenge.publicId } &&
                        challenge.publicId !in hasSeenIds
            }?.publicId
                ?: return@combine null

            pendingDeeplinkId.value = unseenId
        }.launchCollection(coroutineScope, Dispatchers.IO)

        // onStart { emit(false) } gives combine a first value from the bundle flow, since combine
        // emits nothing until every source has emitted.
        combine(
            selectedChallenge,
            tormeFenDataStore.hiddenEndBannersFlow,
            DranoVioFlow(challengesDotManager.selectedBundleItem).onStart { emit(false) },
            pendingDeeplinkId
        ) { challenge, hiddenBanners, isPrivateBundleActive, pendingId ->
            updateUiState {
                // The state is built fresh from only the ban sheet and the pending id. Every other
                // field takes its constructor default, so nothing from the previous state is
                // carried over.
                ChallengesUiState(
                    banBottomSheet = challenge,
                    endedChallengeBottomSheet = pendingId
                )
            }
        }.launchCollection(coroutineScope, Dispatchers.IO)

        // Collected once, in viewModelScope rather than the onStart scope: the ban event comes from
        // the challenge screen while this one is stopped, and the flow keeps no event for later.
        if (banEventsJob == null) banEventsJob = dranoVioEventManager.sharedEvents
            .onEach { event ->
                if (event == DranoVioEvents.Event.HasBeenBan ||
                    event !is DranoVioEvents.Event.ShowBanSheet
                ) {
                    // Only ShowBanSheet passes this check, and after it event is smart-cast to
                    // that type.
                    return@onEach
                }

                val challengeInfo = dranoVioManager.getCachedChallenges()
                    .firstOrNull { it.publicId == event.challengeId }

                // An id missing from the cache leaves both the sheet and the cache unchanged.
                challengeInfo?.let {
                    selectedChallenge.value = DranoVioBottomSheetUiState(
                        name = it.name,
                        asset = it.logo,
                        playersCount = it.usersCount,
                        challengeId = it.publicId
                    )
                    // The challenge is removed only after its name, logo and player count have
                    // been copied into the sheet state.
                    dranoVioManager.removeChallenge(event.challengeId)
                }
            }
            .launchCollection(viewModelScope, Dispatchers.IO)
    }

    fun handlePendingDeeplink() {
        viewModelScope.launch(Dispatchers.IO) {
            // The id is read before clearing, because clearing hides the ended sheet at once
            // through the UI-state combine.
            val capturedId = pendingDeeplinkId.value
            pendingDeeplinkId.value = null

            // Marking the id seen 500 ms later reruns the unseen search, which may then set the
            // next ended challenge as pending.
            delay(500)

            capturedId?.let { id ->
                tormeFenDataStore.addSeenLeaderboard(id)
            }
        }
    }

    fun dismissBanSheet() {
        // Runs in viewModelScope, so it is not cancelled with the onStart scope.
        viewModelScope.launch { ClearError(this@ChallengesViewModel)() }
    }

    fun createChallengeFromBanSheet() {
        viewModelScope.launch { ClearErrorAndSync(this@ChallengesViewModel)() }
    }

    fun dismissEndedChallengeSheetAndClickButton(button: ChallengeEndedSheetButtonType) {
        // Does nothing when no id is pending. The id is taken before handlePendingDeeplink clears
        // it and is passed to SelectTabAction together with the chosen button.
        pendingDeeplinkId.value?.let { id ->
            handlePendingDeeplink()
            viewModelScope.launch { SelectTabAction(button, this@ChallengesViewModel, id)() }
        }
    }

    /**
     * Maps bundle items to Booleans, emitting true for each Private item and false for any other,
     * written as a Flow wrapper around the source.
     */
    private class DranoVioFlow(
        private val source: Flow<ChallengesDotManager.BundleItem>
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(DranoVioFlowCollector(collector))
        }
    }

    /**
     * Wraps the downstream collector so that each upstream emit is forwarded as a Boolean in the
     * same coroutine.
     */
    private class DranoVioFlowCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<ChallengesDotManager.BundleItem> {
        override suspend fun emit(value: ChallengesDotManager.BundleItem) {
            collector.emit(value == ChallengesDotManager.BundleItem.Private)
        }
    }
}
