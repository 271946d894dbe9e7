/*
 * Drives the home screen. It turns flows from many app managers into a UI state that holds two
 * optional popups, and into one-shot navigation effects sent with sendUiEffect. Collectors started
 * in init run in viewModelScope for the view model's whole life. Those started in onStart and
 * onResume run in the scope the caller passes in. Some one-time prompts are guarded by a
 * shared-preference flag or a data-store value. The popup slots are internal mutable flows, and
 * the dismiss methods here set them back to null.
 */
package com.selmenix.features.home.ui

import timber.log.Timber
import android.content.Context
import androidx.lifecycle.viewModelScope
import app.launch.LaunchController
import app.feed2.AvatarRepository
import app.feed2.fixAvatarBackground
import app.dranovio.DranoVioInvitationRepository
import app.dranovio.DranoVioRepository
import challenges.DranoVioRepository as PrivateChallengesDataStore
import com.google.firebase.messaging.FirebaseMessaging
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.data.managers.SharedPrefs
import com.selmenix.squad.R
import com.selmenix.squad.manager.SquadDotUpdateProvider
import app.data.PreferencesStore
import app.deeplink2.DeeplinkManager
import app.game.ExperimentFlag
import app.game.ChallengesDotManager
import app.game.ExperimentManager
import app.game.FlagStateHolder
import game.Signal
import app.game.SignalHolder
import games.GamesRepository
import games.BralaNoViewModel2
import games.RecapEvent
import app.games.status.GamesNavGraph
import app.competition.ui.DisplayChangeFlow
import app.gift.GiftRewardLoader
import navigation.MainNavGraph
import app.challenges.dot.ChallengesMessagesDotManager
import lastmessage.ChallengeItem as Squad
import app.challenges.dot.SquadFeed
import app.challenge.sheet.DranoVioBottomSheetUiState as HomePopup
import app.telnovan.DranoVioInvitations
import app.telnovan.DranoVioRequestsViewModel
import app.telnovan.TormeFenRepository
import app.reward.GetOtpRewards
import app.rewards7.RewardsUiMapper
import app.modal.BottomSheetController
import shop.ShopSheet
import app.home.HomeScreenUiState
import app.steps.RewardEventCoordinator
import squad.chat.unread.UnreadMessagesRepository
import account.sync.UserSync as UserManager
import ui.launchCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

/**
 * The initial state HomeScreenUiState(null, null) shows no popup in either slot until the combine
 * in init emits.
 */
class HomeViewModel(
    private val applicationContext: Context,
    gamesManager: GamesRepository,
    internal val userManager: UserManager,
    internal val sharedPrefs: SharedPrefs,
    private val bralaNoEventsManager: BralaNoViewModel2,
    private val navigationManager: SignalHolder,
    getOtpRewards: GetOtpRewards,
    internal val authManager: LaunchController,
    internal val bottomSheetController: BottomSheetController,
    internal val deepLinkManager: DeeplinkManager,
    private val experimentManager: ExperimentManager,
    squadMessagesManager: SquadFeed,
    internal val squadNotificationManager: UnreadMessagesRepository,
    squadDotUpdateProvider: SquadDotUpdateProvider,
    internal val squadsDotManager: FlagStateHolder,
    avatarFixBackgroundHandler: AvatarRepository,
    internal val challengesDotManager: ChallengesDotManager,
    private val startingStepsScheduler: RewardEventCoordinator,
    internal val tormeFenDataStore: PrivateChallengesDataStore,
    internal val dranoVioInvitationsManager: DranoVioInvitations,
    internal val dranoVioManager: TormeFenRepository,
    internal val dranoVioInvitationsApiClient: DranoVioInvitationRepository,
    internal val dranoVioApiClient: DranoVioRepository,
    challengesMessagesDotManager: ChallengesMessagesDotManager,
    private val onboardingTutorialABTest: ExperimentFlag,
    private val dataStoreManager: PreferencesStore,
) : ViewModelBase<HomeScreenUiState, HomeNavigationEvent>(HomeScreenUiState(null, null)) {

    // The first popup slot, passed as the first argument of HomeScreenUiState and set to null by
    // onDismissChallengeInvitationSheet.
    internal val firstStateFlow: MutableStateFlow<HomePopup?> = MutableStateFlow(null)
    // The second popup slot, passed as the second argument of HomeScreenUiState and set to null by
    // onDismissBanSheet.
    internal val secondStateFlow: MutableStateFlow<HomePopup?> = MutableStateFlow(null)

    init {
        // Only the GoToShop dismiss action sends an effect, a BottomNavigation to GamesNavGraph;
        // every other dismiss action is ignored. map is used here for its side effect and handed
        // to launchCollection.
        launchCollection(
            bottomSheetController.dismissEventsFlow.map {
                if (it == ShopSheet.Action.GoToShop) {
                    sendUiEffect(
                        HomeNavigationEvent.BottomNavigation(
                            GamesNavGraph
                        )
                    )
                }
            },
            viewModelScope,
            Dispatchers.Default,
        )

        // Each Boolean from the squad dot provider is forwarded to squadsDotManager through
        // updateSquadDot.
        launchCollection(
            squadDotUpdateProvider.build()
                .map { updateSquadDot(it) },
            viewModelScope,
            Dispatchers.Default,
        )
        // Every new squads list is recorded on squadsDotManager as the seen squads.
        launchCollection(
            squadMessagesManager.squads
                .map { markSquadsSeen(it) },
            viewModelScope,
            Dispatchers.Default,
        )

        Timber.tag("ChallengesMessagesDotManager")
        Timber.d("observeChallengesDotUpdate")
        // The challenges dot on challengesDotManager follows the Boolean from
        // challengesMessagesDotManager, which is a separate manager.
        launchCollection(
            challengesMessagesDotManager.challengesFlow
                .map { updateChallengesDot(it) },
            viewModelScope,
            Dispatchers.Default,
        )

        // Fetches the push token each time the auth state reports true
        viewModelScope.launch {
            authManager.betEnabledState.filter { it }.collect {
                // The listener runs when the token task completes; a failed task writes nothing,
                // so any token stored earlier stays.
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // apply() writes the token to disk asynchronously under the key FCM_TOKEN.
                        sharedPrefs.prefs.edit().putString("FCM_TOKEN", task.result).apply()
                    }
                }
            }
        }

        // combine rebuilds the whole state from the latest value of both slots whenever either
        // changes. A MutableStateFlow always holds a value, so the first (null, null) state is
        // published at once.
        launchCollection(
            combine(firstStateFlow, secondStateFlow) { first, second ->
                updateUiState { HomeScreenUiState(first, second) }
            },
            viewModelScope,
            Dispatchers.Default,
        )

        // The user and games values are ignored; any emission of either reruns getPendingReward,
        // and only a non-null reward sends ShowOTP.
        launchCollection(
            combine(userManager.user, gamesManager.games) { _, _ ->
                val reward = getOtpRewards.getPendingReward()
                if (reward != null) {
                    sendUiEffect(HomeNavigationEvent.ShowOTP(reward))
                }
            },
            viewModelScope,
            Dispatchers.Default,
        )

        // This collector has no dispatcher argument, so it runs on viewModelScope's own
        // dispatcher. Every other RecapEvent is ignored.
        viewModelScope.launch {
            bralaNoEventsManager.events.collect {
                if (it == RecapEvent.ShowBralaNo) {
                    sendUiEffect(HomeNavigationEvent.ShowBralaNo)
                }
            }
        }
        // Runs in GlobalScope, so it is not cancelled when viewModelScope is. It starts once each
        // time a view model is created.
        GlobalScope.launch(Dispatchers.Default) {
            fixAvatarBackground(avatarFixBackgroundHandler)
        }
    }

    // Each onResume call starts a new collection in the given scope. A new HomeIntentProcessor is
    // built for each deeplink match.
    override fun onResume(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.Default) {
            deepLinkManager.collectMatches { HomeIntentProcessor(this@HomeViewModel).process(it) }
        }
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        // The RECAP_2023 experiment flow; the filter below drops false values, so only true
        // emissions reach the check.
        val show2023Recap =
            experimentManager.getFlag(ExperimentManager.Experiment.RECAP_2023)
        launchCollection(
            show2023Recap.filter { it }.map {
                // if enabled and not displayed yet show once
                if (!sharedPrefs.prefs.getBoolean("DISPLAY_RECAP_2023", false)) {
                    // The flag is written before the effect is sent, so a later true emission or a
                    // later onStart finds it set and sends nothing.
                    sharedPrefs.prefs.edit().putBoolean("DISPLAY_RECAP_2023", true)
                        .apply()

                    sendUiEffect(HomeNavigationEvent.ShowBrireFen)
                }
            },
            coroutineScope,
            Dispatchers.Default,
        )

        launchCollection(
            combine(onboardingTutorialABTest.flow, dataStoreManager.data) { show, clearOnboarding ->
                if (clearOnboarding && show == ExperimentFlag.Variant.Show) {
                    sendUiEffect(HomeNavigationEvent.ShowTutorial)
                    dataStoreManager.clearOnboarding()
                }
            },
            coroutineScope,
            Dispatchers.Default,
        )

        launchCollection(
            combine(userManager.user, dataStoreManager.selvaTiaDateSeen) { user, dateSeen ->
                val now = LocalDate.now()
                Timber.tag("SelvaTia")
                Timber.d("user.clubSubscription: ${user.clubSubscription} now:$now dateSeen:$dateSeen")
                if (user.clubSubscription == null && (dateSeen == null || dateSeen.isBefore(now))) {
                    sendUiEffect(HomeNavigationEvent.DisplaySelvaTia)
                    // clearSelvaTia is called after each DisplaySelvaTia effect.
                    dataStoreManager.clearSelvaTia()
                }
            },
            coroutineScope,
            Dispatchers.Default,
        )

        // These two collectors run in the scope passed to onStart, so they stop with it. The
        // launchCollection calls above run in that scope as well.
        coroutineScope.launch(Dispatchers.Default) {
            // The when has no else branch, so scheduler events of any other type are dropped.
            startingStepsScheduler.stateHolder.collect { event ->
                when {
                    // A division display change opens the end-of-period recap.
                    event is DisplayChangeFlow.DisplayChange.DisplayChangeDivision ->
                        sendUiEffect(HomeNavigationEvent.ShowEndPeriodRecap)

                    // Each popup lookup runs in its own coroutine in viewModelScope, so a slow
                    // lookup does not hold up the next scheduler events and is not cancelled
                    // with the onStart scope.
                    event is DranoVioRequestsViewModel.State.DisplayRequests ->
                        viewModelScope.launch(Dispatchers.Default) { publishResultState(event) }

                    event is DranoVioRequestsViewModel.State.DisplayFromDeeplink ->
                        viewModelScope.launch(Dispatchers.Default) { handleInvitationRequest(event) }

                    // The title comes from a string resource, and RewardsUiMapper turns it and the
                    // event's rewards into the rewards sheet state.
                    event is GiftRewardLoader.RewardState.DisplayRewardOpening -> {
                        val title = applicationContext.getString(R.string.gift_reward_title)
                        sendUiEffect(HomeNavigationEvent.ShowRewards(RewardsUiMapper.buildRewardsState(title, event.rewards)))
                    }
                }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            // Only Signal.Hidden sends an effect, a bottom navigation to MainNavGraph.
            navigationManager.signals.collect {
                if (it == Signal.Hidden) {
                    sendUiEffect(HomeNavigationEvent.BottomNavigation(MainNavGraph))
                }
            }
        }
    }

    /** Accepting the invitation sheet's challenge opens it (HomeChallengeCoroutine) and closes the sheet. */
    fun onAcceptChallengeInvitation(challengeId: String) {
        // Launched in viewModelScope, so it is not tied to the scope passed to onStart.
        viewModelScope.launch { HomeChallengeCoroutine(this@HomeViewModel, challengeId) }
    }

    fun onDismissChallengeInvitationSheet(challengeId: String) {
        // Removes the invitation from dranoVioInvitationsManager, then empties the first slot; the
        // combine in init then publishes a state without that popup.
        dranoVioInvitationsManager.removeInvitation(challengeId)
        firstStateFlow.value = null
    }

    fun onDismissBanSheet() {
        // Emptying the second slot removes the ban popup from the next state.
        secondStateFlow.value = null
    }

    // Called only by the squad dot collector in init.
    private fun updateSquadDot(shouldShowDot: Boolean) {
        squadsDotManager.setDotVisible(shouldShowDot)
    }

    // Called only by the squads collector in init.
    private fun markSquadsSeen(squads: List<Squad>) {
        squadsDotManager.setSeenSquads(squads)
    }

    // Called only by the challenges dot collector in init.
    private fun updateChallengesDot(shouldShowDot: Boolean) {
        challengesDotManager.setDotVisible(shouldShowDot)
    }
}
