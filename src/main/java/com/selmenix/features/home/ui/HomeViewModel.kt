package com.selmenix.features.home.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.launch.LaunchController
import app.feed2.AvatarRepository
import app.dranovio.DranoVioInvitationRepository
import challengeapi.DranoVioRepository
import challengedata.PrivateChallengesDataStore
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
import gift.GiftReward
import homenav.MainNavGraph
import app.challenges.dot.ChallengesMessagesDotManager
import messages.Squad
import app.challenges.dot.SquadFeed
import period.RewardPeriod
import popup.HomePopup
import dranovio.DranoVioEvent
import app.telnovan.DranoVioInvitations
import app.telnovan.TormeFenRepository
import app.reward.GetOtpRewards
import rewardsui.buildRewardsUiState
import shop.ShopSheet
import app.home.HomeScreenUiState
import app.steps.RewardEventCoordinator
import squad.chat.unread.UnreadMessagesRepository
import account.sync.UserSync as UserManager
import app.ui4.launchCollection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class HomeViewModel(
    private val applicationContext: Context,
    gamesManager: GamesRepository,
    private val userManager: UserManager,
    private val sharedPrefs: SharedPrefs,
    private val bralaNoEventsManager: BralaNoViewModel2,
    private val navigationManager: SignalHolder,
    getOtpRewards: GetOtpRewards,
    private val authManager: LaunchController,
    private val bottomSheetController: BottomSheetController,
    private val deepLinkManager: DeeplinkManager,
    private val experimentManager: ExperimentManager,
    squadMessagesManager: SquadFeed,
    private val squadNotificationManager: UnreadMessagesRepository,
    squadDotUpdateProvider: SquadDotUpdateProvider,
    private val squadsDotManager: FlagStateHolder,
    avatarFixBackgroundHandler: AvatarRepository,
    private val challengesDotManager: ChallengesDotManager,
    private val startingStepsScheduler: RewardEventCoordinator,
    private val tormeFenDataStore: PrivateChallengesDataStore,
    private val dranoVioInvitationsManager: DranoVioInvitations,
    private val dranoVioManager: TormeFenRepository,
    private val dranoVioInvitationsApiClient: DranoVioInvitationRepository,
    private val dranoVioApiClient: DranoVioRepository,
    challengesMessagesDotManager: ChallengesMessagesDotManager,
    private val onboardingTutorialABTest: ExperimentFlag,
    private val dataStoreManager: PreferencesStore,
) : ViewModelBase<HomeScreenUiState, HomeNavigationEvent>(HomeScreenUiState(null, null)) {

    private val firstStateFlow: MutableStateFlow<HomePopup?> = MutableStateFlow(null)
    private val secondStateFlow: MutableStateFlow<HomePopup?> = MutableStateFlow(null)

    init {
        launchCollection(
            bottomSheetController.dismissEvents.map {
                // Only a dismissal with GoToShop switches to the games tab. Other actions are
                // ignored.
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

        launchCollection(
            squadDotUpdateProvider.build()
                .map { updateSquadDot(it) },
            viewModelScope,
            Dispatchers.Default,
        )
        launchCollection(
            squadMessagesManager.squads
                .map { markSquadsSeen(it) },
            viewModelScope,
            Dispatchers.Default,
        )

        r90.a_2.a.g("ChallengesMessagesDotManager")
        r90.a_2.a.a("observeChallengesDotUpdate")
        launchCollection(
            challengesMessagesDotManager.challengesFlow
                .map { updateChallengesDot(it) },
            viewModelScope,
            Dispatchers.Default,
        )

        // Fetches the push token each time the auth state reports true
        viewModelScope.launch {
            authManager.authState.filter { it }.collect {
                FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        // A failed token fetch is dropped here. Only a later true auth emission
                        // fetches the token again.
                        userManager.updatePushToken(task.result)
                    }
                }
            }
        }

        // Both slots start as null, so the first combined state matches the constructor default of
        // HomeScreenUiState(null, null).
        launchCollection(
            combine(firstStateFlow, secondStateFlow) { first, second ->
                updateUiState { HomeScreenUiState(first, second) }
            },
            viewModelScope,
            Dispatchers.Default,
        )

        // The OTP reward is checked again whenever either the user or the games list emits. A null
        // result sends nothing.
        launchCollection(
            combine(userManager.user, gamesManager.games) { _, _ ->
                val reward = getOtpRewards()
                if (reward != null) {
                    sendUiEffect(HomeNavigationEvent.ShowOtpReward(reward))
                }
            },
            viewModelScope,
            Dispatchers.Default,
        )

        viewModelScope.launch {
            bralaNoEventsManager.events.collect {
                // Other recap events are ignored.
                if (it == RecapEvent.ShowBralaNo) {
                    sendUiEffect(HomeNavigationEvent.ShowBralaNo)
                }
            }
        }
        // This runs in GlobalScope, so the refresh is not cancelled when the view model is
        // cleared.
        GlobalScope.launch(Dispatchers.Default) {
            avatarFixBackgroundHandler.refresh()
        }
    }

    override fun onResume(coroutineScope: CoroutineScope) {
        coroutineScope.launch(Dispatchers.Default) {
            deepLinkManager.collectMatches {
            }
        }
    }

    override fun onStart(coroutineScope: CoroutineScope) {
        super.onStart(coroutineScope)

        val show2023Recap =
            experimentManager.getFlag(ExperimentManager.Experiment.RECAP_2023)
        launchCollection(
            show2023Recap.filter { it }.map {
                // if enabled and not displayed yet show once
                if (!sharedPrefs.prefs.getBoolean("DISPLAY_RECAP_2023", false)) {
                    // The flag is written before the effect is sent, so the yearly recap is
                    // offered at most once, even if the flag flow emits true again or the effect
                    // is never shown.
                    sharedPrefs.prefs.edit().putBoolean("DISPLAY_RECAP_2023", true)
                        .apply()

                    sendUiEffect(HomeNavigationEvent.ShowBrireFen)
                }
            },
            viewModelScope,
            Dispatchers.Default,
        )

        launchCollection(
            combine(onboardingTutorialABTest.flow, dataStoreManager.data) { show, clearOnboarding ->
                if (clearOnboarding && show == ExperimentFlag.Variant.Show) {
                    sendUiEffect(HomeNavigationEvent.ShowTutorial)
                    // Runs only when the stored value is true and the variant is Show. The stored
                    // value is cleared right after the tutorial effect is sent.
                    dataStoreManager.clearOnboarding()
                }
            },
            viewModelScope,
            Dispatchers.Default,
        )

        launchCollection(
            combine(userManager.user, dataStoreManager.selvaTiaDateSeen) { user, dateSeen ->
                val now = h90.g_2.M()
                r90.a_2.a.g("SelvaTia")
                r90.a_2.a.a("user.clubSubscription: ${user.clubSubscription} now:$now dateSeen:$dateSeen")
                // Members with a club subscription never see the paywall. For others, a null
                // dateSeen counts as due. The stored date is cleared once the paywall effect is
                // sent.
                if (user.clubSubscription == null && (dateSeen == null || dateSeen.I(now))) {
                    sendUiEffect(HomeNavigationEvent.DisplaySelvaTia)
                    dataStoreManager.clearSelvaTia()
                }
            },
            viewModelScope,
            Dispatchers.Default,
        )

        // These two collectors run in the scope passed to onStart, so they stop with it. The
        // launchCollection calls above run in viewModelScope instead.
        coroutineScope.launch(Dispatchers.Default) {
            startingStepsScheduler.events.collect { event ->
                when {
                    event == RewardPeriod.Event.DisplayEndPeriod ->
                        sendUiEffect(HomeNavigationEvent.DisplayEndPeriod)

                    event is GiftReward.Event.Received -> {
                        val title = applicationContext.getString(R.string.gift_reward_title)
                        sendUiEffect(HomeNavigationEvent.ShowRewards(buildRewardsUiState(title, event.rewards)))
                    }

                    // Each popup lookup runs in its own coroutine in viewModelScope, so a slow
                    // getPopup does not hold up the next scheduler events and is not cancelled
                    // with the onStart scope.
                    event is DranoVioEvent.Popup.Invitation ->
                        viewModelScope.launch(Dispatchers.Default) {
                            showDranoVioInvitation(event)
                        }

                    event is DranoVioEvent.Popup.Result ->
                        viewModelScope.launch(Dispatchers.Default) {
                            showDranoVioResult(event)
                        }
                }
            }
        }

        coroutineScope.launch(Dispatchers.Default) {
            navigationManager.signals.collect {
                // Only the Hidden signal sends the main bottom navigation.
                if (it == Signal.Hidden) {
                    sendUiEffect(HomeNavigationEvent.BottomNavigation(MainNavGraph))
                }
            }
        }
    }

    private fun updateSquadDot(shouldShowDot: Boolean) {
        squadsDotManager.setDotVisible(shouldShowDot)
    }

    private fun markSquadsSeen(squads: List<Squad>) {
        squadsDotManager.setSeenSquads(squads)
    }

    private fun updateChallengesDot(shouldShowDot: Boolean) {
        challengesDotManager.setDotVisible(shouldShowDot)
    }

    private suspend fun showDranoVioInvitation(event: DranoVioEvent.Popup.Invitation) {
        // Invitations fill the first popup slot and results fill the second, so one kind never
        // overwrites the other.
        firstStateFlow.value = dranoVioInvitationsManager.getPopup(event)
    }

    private suspend fun showDranoVioResult(event: DranoVioEvent.Popup.Result) {
        secondStateFlow.value = dranoVioManager.getPopup(event)
    }
}
