/*
 * Builds the home area: a tab host with a bottom bar, two challenge-related sheets, and a
 * selected-item sheet on top. HomeRoute adapts the navigation callback objects it receives into
 * plain lambdas and owns the selected-item state. It passes them to HomeScreen, which maps the
 * view model's navigation events onto those lambdas and collects its UI state. HomeContent renders
 * that state. It registers per-graph adapters so each nested tab graph's destinations can call
 * back out through the same lambdas. Tab switches go through one NavController created in
 * HomeScreen, and the bottom bar's selection is derived from that controller's destination
 * changes.
 */
package com.selmenix.features.home.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.challenge.ui2.DranoVioBanSheet as ChallengeBanContent
import home.bottombar.bottomNavigationSection as HomeBottomBar
import callbacks2.PairAction as OpenChallengeDetailsFromChallenge
import callbacks2.Signal as OpenFriendsFromChallenge
import callbacks2.KeyAction as OpenDranoVioDetailFromChallenge
import callbacks2.Tick as OpenDranoVioInvitationsScreenFromChallenge
import callbacks2.Ping as OpenProfileFromChallenge
import challenges3.ChallengesNavGraph
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import recap3.RecapOrigin
import com.selmenix.features.feed.model.domain.FeedVotesSource
import com.selmenix.friends.ui.page.FriendPageOrigin
import com.selmenix.friends.ui.page.FriendsPageTab
import com.selmenix.libraries.navigation.domain.RewardsUiState
import app.holders.LocalNavigationHelper as LocalAppNavigator
import com.selmenix.navigation.navigator.NavigatorProvider
import com.selmenix.navigation.navigator.OTPRegistrationType
import com.selmenix.navigation.navigator.PublicProfileOrigin
import com.selmenix.otp.model.OTPRewardType
import otp.OtpRewardType
import com.selmenix.squad.SquadsNavGraph
import com.selmenix.squad.detail.SquadDetailScreenType
import com.selmenix.squad.navigation.OpenJoinSquadFromSquads
import com.selmenix.squad.navigation.OpenPrivateProfileFromSquads
import com.selmenix.squad.navigation.OpenSquadDetailsFromSquads
import com.ramcosta.composedestinations.DestinationsNavHost
import app.navigation.animated.hiltNavigationEngine
import androidx.compose.animation.ExperimentalAnimationApi
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.selmenix.social.ui.LocalGraphDependencies
import destinations.DependencyRegistry
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.NavGraphSpec
import dependencies.HomeDependencies
import dimens.HomeDimens
import feed.ui.FeedNavGraph
import feednavigation.OpenBundleFromFeed
import feednavigation.OpenFriendsFromFeed
import feednavigation.OpenOtpFromFeed
import feednavigation.OpenProfileFromFeed
import feednavigation.OpenPublicProfileFromFeed
import feednavigation.OpenRewardsFromFeed
import feednavigation.OpenBeldaVexFromFeed
import feednavigation.OpenSocialFromFeed
import feednavigation.OpenVotesFromFeed
import feednavigation.SelectItemFromFeed
import app.league.screens.EndPeriodRecapScreen as HomeFullScreenDestination
import app.games.status.GamesNavGraph
import gamesnavigation.OpenTelsaToFromGames
import gamesnavigation.OpenChallengeDetailsFromGames
import gamesnavigation.OpenFriendsFromGames
import gamesnavigation.OpenOtpFromGames
import gamesnavigation.OpenPublicProfileFromGames
import app.navigation.callbacks.VoidCallback as HomeLoadingFinished
import app.navigation.callbacks.BottomBarNavGraph as HomeNavGraph
import app.navigation.callbacks.VoidCallback2 as OpenAvatarBuilderFromHome
import app.navigation.callbacks.NavigateWithFlagCallback as OpenBundle
import app.navigation.callbacks.TwoStringCallback as OpenChallengeDetails
import app.navigation.callbacks.StringCallback as OpenCollectionDetails
import app.navigation.callbacks.StringCallback2 as OpenDailyDiamonds
import app.navigation.callbacks.VoidCallback3 as OpenDailyRecap
import app.navigation.callbacks.VoidCallback4 as OpenFeedPreferences
import app.navigation.callbacks.NavigateCallback as OpenFriendsFromHome
import app.navigation.callbacks.VoidCallback5 as OpenJoinSquad
import app.navigation.callbacks.SquadActionCallback as OpenOTP
import app.navigation.callbacks.StringCallback3 as OpenOmajiPresentation
import app.navigation.callbacks.VoidCallback6 as OpenProfile
import app.navigation.callbacks.UserActionCallback as OpenPublicProfile
import app.navigation.callbacks.RewardsStateCallback as OpenRewards
import app.navigation.callbacks.VoidCallback7 as OpenSeasonPass
import app.navigation.callbacks.SquadDetailCallback as OpenSquadDetails
import app.navigation.callbacks.FeedVoteCallback as OpenVotesFromHome
import app.home.HomeScreenUiState as HomeUiState
import app.squads.ui.InviteSheet as ChallengeInvitationContent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.league.ui2.LeagueNavGraph
import leaguenavigation.OpenBundleFromLeague
import leaguenavigation.OpenCollectionDetailsFromLeague
import leaguenavigation.OpenZalnoNiaFromLeague
import leaguenavigation.OpenOtpFromLeague
import leaguenavigation.OpenProfileFromLeague
import leaguenavigation.OpenRewardsFromLeague
import app.flowstate.CollectEffects as CollectNavigationEvents
import org.koin.compose.koinInject
import club.zenvinex.BetLimit as ScreenOrigin
import selvatia.SelvaTiaDestination as OriginScreenDestination
import app.screens2.TutorialScreen as HomeSecondaryFullScreenDestination
import selecteditem.SelectedItemSheet
import app.dialog.ModalSheet as ConditionalModalBottomSheet
import app.shop4.ShopNavGraph
import shopnavigation.ShopContextProvider
import social.SocialNavGraph
import socialnavigation.OpenDalleRiaFromSocial
import socialnavigation.OpenFriendsFromSocial
import socialnavigation.OpenOtpFromSocial
import socialnavigation.OpenProfileFromSocial
import socialnavigation.OpenPublicProfileFromSocial
import listeners.Listener as BrireFenNavigator

/**
 * Lays out the nested tab host above the bottom bar and shows the two challenge sheets driven by
 * uiState. None of its callbacks navigate inside the tab host except through navController. Every
 * outward navigation is delegated to the lambdas passed in, so this function holds no navigation
 * logic of its own beyond tab switching.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
@Composable
fun HomeContent(
    modifier: Modifier = Modifier,
    uiState: HomeUiState,
    navController: NavHostController,
    onOpenSquadDetails: (String, SquadDetailScreenType?) -> Unit,
    onOpenJoinSquad: () -> Unit,
    onOpenPublicProfile: (String, PublicProfileOrigin) -> Unit,
    onOpenFriends: (FriendsPageTab, FriendPageOrigin) -> Unit,
    onOpenOtp: (OTPRegistrationType, OTPRewardType) -> Unit,
    onOpenCollectionDetails: (String) -> Unit,
    onOpenRewards: (RewardsUiState) -> Unit,
    onOpenZalnoNia: (String) -> Unit,
    onOpenChallengeDetails: (String, String) -> Unit,
    onOpenTelsaTo: () -> Unit,
    onOpenBeldaVex: () -> Unit,
    onOpenDalleRia: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenBundle: (String, String, Boolean) -> Unit,
    onOpenBrireFen: (RecapOrigin) -> Unit,
    onOpenDranoVioDetail: (String) -> Unit,
    onOpenDranoVioInvitations: () -> Unit,
    onDismissChallengeInvitationSheet: (String) -> Unit,
    onAcceptChallengeInvitation: (String) -> Unit,
    onDismissBanSheet: () -> Unit,
    onOpenVotes: (String, FeedVotesSource) -> Unit,
    onOpenSocialTab: () -> Unit,
    onSelectItem: (String) -> Unit,
) {
    val systemUiController = rememberSystemUiController()
    // A hard cast: if the value in LocalAppNavigator is not a DestinationsNavigator, composition
    // throws ClassCastException. The Social graph's NavigatorProvider below hands this same
    // instance to its destinations.
    val navigator = LocalAppNavigator.current as DestinationsNavigator

    // Keyed on the controller instance, so the white status bar with dark icons is set once when
    // it is first composed, not on every recomposition. Another screen that changes the colour
    // afterwards is not undone here while this effect keeps running.
    LaunchedEffect(systemUiController) {
        systemUiController.setStatusBarColor(Color.White, darkIcons = true)
    }

    // Scope tied to this composition; it runs the invitation sheet's hide animation and is
    // cancelled when HomeContent leaves composition.
    val scope = rememberCoroutineScope()

    Column(
        modifier = modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars),
    ) {
        // Read here, inside the Column's composable scope, because the dependencies builder below
        // calls it to apply the main host's registrations before the local ones.
        val graphDependencies = LocalGraphDependencies.current
        // The tab screens' view models come from the activity's Hilt factory, as on the main screen's host.
        val engine = rememberAnimatedNavHostEngine().let { remember(it) { hiltNavigationEngine(it) } }
        // weight(1f) gives the host all height left after the fixed-height bottom bar. startRoute
        // is FeedNavGraph, which matches the initial value of selectedGraph further down.
        DestinationsNavHost(
            navGraph = HomeNavGraph,
            modifier = Modifier.weight(1f),
            startRoute = FeedNavGraph,
            navController = navController,
            engine = engine,
            dependenciesContainerBuilder = {
                // The main host's registrations for the tab graphs' destinations (their navigators).
                graphDependencies(DependencyRegistry(this))
                dependency(remember(onOpenPublicProfile) { { userId: String, origin: PublicProfileOrigin -> onOpenPublicProfile(userId, origin) } })
                dependency(remember(onOpenProfile) { { onOpenProfile() } })

                dependency(FeedNavGraph) {
                    // Each adapter is wrapped in remember keyed on the lambda it forwards to.
                    // Destinations therefore get the same instance across recompositions, and a
                    // new adapter is built only when the caller passes a different lambda
                    // instance. The same pattern is used for every remembered registration in this
                    // builder.
                    remember(onOpenBeldaVex) { OpenBeldaVexFromFeed { onOpenBeldaVex() } }
                }
                dependency(FeedNavGraph) {
                    remember(onOpenProfile) { OpenProfileFromFeed { onOpenProfile() } }
                }
                dependency(FeedNavGraph) {
                    // The RewardsUiState built inside the Feed graph is passed through unchanged
                    // to onOpenRewards.
                    remember(onOpenRewards) { OpenRewardsFromFeed { state -> onOpenRewards(state) } }
                }
                dependency(FeedNavGraph) {
                    // The three bundle arguments keep their order, so the Boolean flag from Feed
                    // lands as the third argument of onOpenBundle.
                    remember(onOpenBundle) {
                        OpenBundleFromFeed { bundleId, bundleType, flag -> onOpenBundle(bundleId, bundleType, flag) }
                    }
                }
                dependency(FeedNavGraph) {
                    remember(onOpenFriends) { OpenFriendsFromFeed { tab, origin -> onOpenFriends(tab, origin) } }
                }
                dependency(FeedNavGraph) {
                    remember(onOpenPublicProfile) {
                        OpenPublicProfileFromFeed { userId, origin -> onOpenPublicProfile(userId, origin) }
                    }
                }
                dependency(FeedNavGraph) {
                    remember(onOpenOtp) {
                        OpenOtpFromFeed { registrationType, rewardType -> onOpenOtp(registrationType, rewardType) }
                    }
                }
                dependency(FeedNavGraph) {
                    remember(onOpenVotes) { OpenVotesFromFeed { userId, source -> onOpenVotes(userId, source) } }
                }
                dependency(FeedNavGraph) {
                    remember(onOpenSocialTab) { OpenSocialFromFeed { onOpenSocialTab() } }
                }
                dependency(FeedNavGraph) {
                    // Only the item id crosses over; HomeRoute turns it into the selected-item
                    // sheet.
                    remember(onSelectItem) { SelectItemFromFeed { itemId -> onSelectItem(itemId) } }
                }

                dependency(SocialNavGraph) {
                    remember(onOpenProfile) { OpenProfileFromSocial { onOpenProfile() } }
                }
                dependency(SocialNavGraph) {
                    remember(onOpenPublicProfile) {
                        OpenPublicProfileFromSocial { userId, origin -> onOpenPublicProfile(userId, origin) }
                    }
                }
                dependency(SocialNavGraph) {
                    remember(onOpenDalleRia) { OpenDalleRiaFromSocial { onOpenDalleRia() } }
                }
                dependency(SocialNavGraph) {
                    remember(onOpenFriends) { OpenFriendsFromSocial { tab, origin -> onOpenFriends(tab, origin) } }
                }
                dependency(SocialNavGraph) {
                    // Not remembered, so a new provider is made each time this block runs. It
                    // hands Social destinations the navigator read from LocalAppNavigator, so they
                    // navigate on that navigator, not on this host's navController.
                    NavigatorProvider { navigator }
                }
                dependency(SocialNavGraph) {
                    remember(onOpenOtp) {
                        OpenOtpFromSocial { registrationType, rewardType -> onOpenOtp(registrationType, rewardType) }
                    }
                }

                dependency(ChallengesNavGraph) {
                    remember(onOpenProfile) { OpenProfileFromChallenge { onOpenProfile() } }
                }
                dependency(ChallengesNavGraph) {
                    // The adapter takes no arguments and always opens friends on
                    // FriendsPageTab.Invite with FriendPageOrigin.RankingTab. Unlike the Feed,
                    // Social and Games adapters, the Challenges graph cannot choose the tab or
                    // origin.
                    remember(onOpenFriends) { OpenFriendsFromChallenge { onOpenFriends(FriendsPageTab.Invite, FriendPageOrigin.RankingTab) } }
                }
                dependency(ChallengesNavGraph) {
                    remember(onOpenChallengeDetails) {
                        OpenChallengeDetailsFromChallenge { challengeId, source -> onOpenChallengeDetails(challengeId, source) }
                    }
                }
                dependency(ChallengesNavGraph) {
                    remember(onOpenDranoVioDetail) {
                        // The challenge id from the Challenges graph is forwarded as the single
                        // String argument of onOpenDranoVioDetail.
                        OpenDranoVioDetailFromChallenge { challengeId -> onOpenDranoVioDetail(challengeId) }
                    }
                }
                dependency(ChallengesNavGraph) {
                    remember(onOpenDranoVioInvitations) {
                        OpenDranoVioInvitationsScreenFromChallenge { onOpenDranoVioInvitations() }
                    }
                }

                dependency(SquadsNavGraph) {
                    remember(onOpenSquadDetails) {
                        // The screen type is nullable in onOpenSquadDetails, so a null type from
                        // the Squads graph is passed through as is.
                        OpenSquadDetailsFromSquads { squadId, type -> onOpenSquadDetails(squadId, type) }
                    }
                }
                dependency(SquadsNavGraph) {
                    remember(onOpenProfile) { OpenPrivateProfileFromSquads { onOpenProfile() } }
                }
                dependency(SquadsNavGraph) {
                    remember(onOpenJoinSquad) { OpenJoinSquadFromSquads { onOpenJoinSquad() } }
                }

                dependency(LeagueNavGraph) {
                    remember(onOpenOtp) {
                        OpenOtpFromLeague { registrationType, rewardType -> onOpenOtp(registrationType, rewardType) }
                    }
                }
                dependency(LeagueNavGraph) {
                    remember(onOpenCollectionDetails) {
                        OpenCollectionDetailsFromLeague { collectionId -> onOpenCollectionDetails(collectionId) }
                    }
                }
                dependency(LeagueNavGraph) {
                    remember(onOpenRewards) { OpenRewardsFromLeague { state -> onOpenRewards(state) } }
                }
                dependency(LeagueNavGraph) {
                    remember(onOpenProfile) { OpenProfileFromLeague { onOpenProfile() } }
                }
                dependency(LeagueNavGraph) {
                    // The id argument goes straight to onOpenZalnoNia with no checks.
                    remember(onOpenZalnoNia) { OpenZalnoNiaFromLeague { id -> onOpenZalnoNia(id) } }
                }
                dependency(LeagueNavGraph) {
                    remember(onOpenBundle) {
                        OpenBundleFromLeague { bundleId, bundleType, flag -> onOpenBundle(bundleId, bundleType, flag) }
                    }
                }

                dependency(ShopNavGraph) {
                    // The Context is read in this composable scope and captured by the provider
                    // lambda. The provider itself is not remembered, so it is rebuilt whenever
                    // this block runs.
                    val context = LocalContext.current
                    ShopContextProvider { context }
                }

                dependency(GamesNavGraph) {
                    remember(onOpenPublicProfile) {
                        OpenPublicProfileFromGames { userId, origin -> onOpenPublicProfile(userId, origin) }
                    }
                }
                dependency(GamesNavGraph) {
                    remember(onOpenOtp) {
                        OpenOtpFromGames { registrationType, rewardType -> onOpenOtp(registrationType, rewardType) }
                    }
                }
                dependency(GamesNavGraph) {
                    remember(onOpenFriends) { OpenFriendsFromGames { tab, origin -> onOpenFriends(tab, origin) } }
                }
                dependency(GamesNavGraph) {
                    remember(onOpenChallengeDetails) {
                        // Games reuses onOpenChallengeDetails with the same (challengeId, source)
                        // argument order as the Challenges graph.
                        OpenChallengeDetailsFromGames { challengeId, source -> onOpenChallengeDetails(challengeId, source) }
                    }
                }
                dependency(GamesNavGraph) {
                    // A no-argument adapter that calls onOpenTelsaTo.
                    remember(onOpenTelsaTo) { OpenTelsaToFromGames { onOpenTelsaTo() } }
                }
                dependency(GamesNavGraph) {
                    // Forwards the origin chosen inside Games unchanged to onOpenBrireFen.
                    object : BrireFenNavigator {
                        /**
                         * A new object is created each time this block runs, unlike the remembered
                         * adapters above.
                         */
                        override fun onEvent(event: RecapOrigin) = onOpenBrireFen(event)
                    }
                }
            },
        )

        // Plain remember, not rememberSaveable, so the value resets to FeedNavGraph when the
        // composition is recreated. The destination listener then sets it again from the
        // controller's current destination.
        var selectedGraph by remember { mutableStateOf<NavGraphSpec>(FeedNavGraph) }

        // Keeps the bottom bar selection in sync with the graph of the current destination.
        DisposableEffect(navController) {
            // Matches the destination's parent route against the routes of HomeNavGraph's nested
            // graphs. For example, a destination whose parent is SocialNavGraph selects
            // SocialNavGraph. If the parent is null or matches none of them, the selection is left
            // unchanged.
            val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
                HomeNavGraph.nestedNavGraphs
                    .firstOrNull { it.route == destination.parent?.route }
                    ?.let { selectedGraph = it }
            }
            // NavController calls a newly added listener at once if it already has a current
            // destination, so the selection is correct right after registration.
            navController.addOnDestinationChangedListener(listener)
            // Removing the listener on dispose, or when navController changes, stops an old
            // controller from writing into selectedGraph.
            onDispose { navController.removeOnDestinationChangedListener(listener) }
        }

        // Resolved from Koin at each composition of HomeContent; only its tabSwitchListener is
        // used.
        val tabSwitchListener = koinInject<HomeDependencies>().tabSwitchListener

        // The bar only reports what was tapped. The highlighted tab comes solely from
        // selectedGraph, so it changes when the controller's destination changes, not when the tap
        // happens.
        HomeBottomBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(HomeDimens.bottomBarHeight),
            selectedNavigation = selectedGraph,
            onNavigationSelected = { selected ->
                if (selected != SocialNavGraph) {
                    // Fired before navigating for every tapped tab except Social, including a tap
                    // on the tab that is already selected. The onOpenSocialTab path in HomeScreen
                    // never reaches this call.
                    tabSwitchListener.onTabSwitched()
                }
                navController.navigate(selected.route) {
                    // Pops back to the start destination while saving the popped stack's state.
                    // Example: on Feed, tapping Squads saves Feed's stack, and tapping Feed later
                    // restores it instead of starting Feed afresh.
                    popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                    // Prevents stacking a second copy of the tab's root when it is already on top,
                    // such as after reselecting the current tab.
                    launchSingleTop = true
                    // Brings back any state saved earlier for the selected graph; with nothing
                    // saved, the graph opens at its start.
                    restoreState = true
                }
            },
        )

        // skipPartiallyExpanded = true means the sheet is either fully expanded or hidden, never
        // half-open.
        val invitationSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val challengeInvitation = uiState.dranoVioInvitationSheet
        // The sheet exists only while uiState carries an invitation. When the view model clears it
        // to null, the sheet leaves composition without a hide animation.
        if (challengeInvitation != null) {
            // A drag or scrim dismissal reports challengeInvitation.challengeId. The content's own
            // dismiss action reports the publicId the content passes back.
            ModalBottomSheet(
                onDismissRequest = { onDismissChallengeInvitationSheet(challengeInvitation.challengeId) },
                sheetState = invitationSheetState,
                shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
                containerColor = Color.White,
                contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
            ) {
                // Positional arguments: the modifier, the invitation, a dismiss callback and the
                // accept callback. Accept goes straight to onAcceptChallengeInvitation without
                // hiding the sheet first.
                ChallengeInvitationContent(
                    Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp)
                        .padding(bottom = 48.dp)
                        .navigationBarsPadding(),
                    challengeInvitation,
                    { publicId ->
                        scope.launch { invitationSheetState.hide() }.invokeOnCompletion {
                            // Runs only after the hide job finishes, so the slide-out animation
                            // plays before the state is cleared. invokeOnCompletion also runs if
                            // the job is cancelled, so the dismissal is still reported in that
                            // case.
                            onDismissChallengeInvitationSheet(publicId)
                        }
                    },
                    onAcceptChallengeInvitation,
                )
            }
        }

        // A separate sheet state, so the ban sheet and the invitation sheet animate independently.
        val banSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // Given the ban state itself, a lambda that is true while that state is non-null, its own
        // sheet state and onDismissBanSheet. It uses the same shape and colour as the invitation
        // sheet.
        ConditionalModalBottomSheet(
            uiState.banFromChallengeSheetState,
            { uiState.banFromChallengeSheetState != null },
            banSheetState,
            onDismissBanSheet,
            shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            containerColor = Color.White,
        ) {
            // The state is read again with let because it is nullable. Both callbacks given to the
            // ban content are onDismissBanSheet, so either action only dismisses.
            uiState.banFromChallengeSheetState?.let { banChallenge ->
                ChallengeBanContent(Modifier, banChallenge, onDismissBanSheet, onDismissBanSheet)
            }
        }
    }
}

/**
 * Bridges HomeViewModel to HomeContent by turning its navigation events into callback calls and
 * feeding its UI state down. The default model also runs BindLifecycle on every composition that
 * relies on the default. navController is created here, so event handling and the tab host share
 * one controller.
 */
@Composable
fun HomeScreen(
    model: HomeViewModel = viewModel<HomeViewModel>().also { it.BindLifecycle() },
    onOpenBralaNo: () -> Unit,
    onOpenPublicProfile: (String, PublicProfileOrigin) -> Unit,
    onOpenSquadDetails: (String, SquadDetailScreenType?) -> Unit,
    onOpenJoinSquad: () -> Unit,
    onOpenFriends: (FriendsPageTab, FriendPageOrigin) -> Unit,
    onOpenOtp: (OTPRegistrationType, OTPRewardType) -> Unit,
    onOpenCollectionDetails: (String) -> Unit,
    onOpenRewards: (RewardsUiState) -> Unit,
    onOpenZalnoNia: (String) -> Unit,
    onOpenChallengeDetails: (String, String) -> Unit,
    onOpenTelsaTo: () -> Unit,
    onOpenBeldaVex: () -> Unit,
    onOpenDalleRia: () -> Unit,
    onOpenProfile: () -> Unit,
    onOpenBranodorPresentation: (String) -> Unit,
    onOpenBundle: (String, String, Boolean) -> Unit,
    onOpenBrireFen: (RecapOrigin) -> Unit,
    onOpenDranoVioDetail: (String) -> Unit,
    onOpenHomeFullScreen: () -> Unit,
    onOpenDranoVioInvitations: () -> Unit,
    onOpenHomeSecondaryFullScreen: () -> Unit,
    onOpenVotes: (String, FeedVotesSource) -> Unit,
    onSelectItem: (String) -> Unit,
) {
    // The single controller for the nested tab host. BottomNavigation events, onOpenSocialTab and
    // the bottom bar all navigate through it.
    val navController = rememberNavController()
    // The outer navigator, used here only for the DisplaySelvaTia event; the same cast rule as in
    // HomeContent applies.
    val navigator = LocalAppNavigator.current as DestinationsNavigator

    // Every event from model maps to exactly one callback or navigation call here; no event
    // touches uiState.
    CollectNavigationEvents(model) { event ->
        when (event) {
            // Object events carry no data and call their callback with no arguments or with fixed
            // values.
            HomeNavigationEvent.ShowBralaNo -> onOpenBralaNo()
            is HomeNavigationEvent.ShowOTP -> onOpenOtp(
                OTPRegistrationType.DEFAULT,
                when (event.reward) {
                    // The when has no else branch, so as an expression it must cover every
                    // OtpRewardType case. A new case won't compile until it is mapped here. The
                    // registration type is always OTPRegistrationType.DEFAULT.
                    OtpRewardType.DIAMONDS -> OTPRewardType.Diamonds
                    OtpRewardType.FIRST_PURCHASE -> OTPRewardType.Purchase
                    // LEVEL5_SHOP and LEVEL2_UNLOCK both map to OTPRewardType.NewLevel.
                    OtpRewardType.LEVEL5_SHOP, OtpRewardType.LEVEL2_UNLOCK -> OTPRewardType.NewLevel
                },
            )
            is HomeNavigationEvent.ShowRewards -> onOpenRewards(event.rewards)
            // The data-carrying events pass their fields through in the callbacks' parameter
            // order.
            HomeNavigationEvent.ShowJoinSquad -> onOpenJoinSquad()
            is HomeNavigationEvent.ShowBranodorPresentation -> onOpenBranodorPresentation(event.userID)
            is HomeNavigationEvent.ShowPublicProfile -> onOpenPublicProfile(event.publicID, event.origin)
            is HomeNavigationEvent.ShowFriends -> onOpenFriends(event.tab, event.origin)
            is HomeNavigationEvent.ShowSquadDetails -> onOpenSquadDetails(event.squadID, event.type)
            is HomeNavigationEvent.ShowCollection -> onOpenCollectionDetails(event.collectionID)
            // This event and BottomNavigation are the only ones handled inside HomeScreen's host;
            // the other events leave it.
            HomeNavigationEvent.ShowBeldaVex -> onOpenBeldaVex()
            is HomeNavigationEvent.BottomNavigation -> navController.navigate(event.direction.route) {
                // The same options as the bottom bar, so a view-model-driven tab switch saves and
                // restores state like a tap does. It does not call tabSwitchListener.
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
            // The origin is always RecapOrigin.Launch for this event; Games supplies its own
            // origin through its BrireFenNavigator registration.
            HomeNavigationEvent.ShowBrireFen -> onOpenBrireFen(RecapOrigin.Launch)
            is HomeNavigationEvent.ShowBundle -> onOpenBundle(event.bundleId, event.origin, event.isDeeplink)
            // Both full-screen events call lambdas that HomeRoute points at fullScreenNavigator,
            // outside the tab host.
            HomeNavigationEvent.ShowEndPeriodRecap -> onOpenHomeFullScreen()
            is HomeNavigationEvent.ShowDranoVioDetail -> onOpenDranoVioDetail(event.challengeId)
            // Like ShowEndPeriodRecap, this leaves the tab host through HomeRoute's
            // fullScreenNavigator.
            HomeNavigationEvent.ShowTutorial -> onOpenHomeSecondaryFullScreen()
            // The route is built with ScreenOrigin.Home and pushed on the outer navigator, not on
            // navController.
            HomeNavigationEvent.DisplaySelvaTia -> navigator.navigate(OriginScreenDestination.routeFor(ScreenOrigin.Home))
        }
    }

    // collectAsState without an initial value starts from the StateFlow's current value, and each
    // new emission recomposes HomeContent.
    val uiState by model.uiStateFlow.collectAsState()

    HomeContent(
        modifier = Modifier.fillMaxSize(),
        uiState = uiState,
        navController = navController,
        onOpenSquadDetails = onOpenSquadDetails,
        onOpenJoinSquad = onOpenJoinSquad,
        onOpenPublicProfile = onOpenPublicProfile,
        onOpenFriends = onOpenFriends,
        onOpenOtp = onOpenOtp,
        onOpenCollectionDetails = onOpenCollectionDetails,
        onOpenRewards = onOpenRewards,
        onOpenZalnoNia = onOpenZalnoNia,
        onOpenChallengeDetails = onOpenChallengeDetails,
        onOpenTelsaTo = onOpenTelsaTo,
        onOpenBeldaVex = onOpenBeldaVex,
        onOpenDalleRia = onOpenDalleRia,
        onOpenProfile = onOpenProfile,
        onOpenBundle = onOpenBundle,
        onOpenBrireFen = onOpenBrireFen,
        onOpenDranoVioDetail = onOpenDranoVioDetail,
        onOpenDranoVioInvitations = onOpenDranoVioInvitations,
        onDismissChallengeInvitationSheet = model::onDismissChallengeInvitationSheet,
        onAcceptChallengeInvitation = model::onAcceptChallengeInvitation,
        onDismissBanSheet = model::onDismissBanSheet,
        onOpenVotes = onOpenVotes,
        onOpenSocialTab = {
            navController.navigate(SocialNavGraph.route) {
                // Same options as the bottom bar, without the tabSwitchListener call that a
                // bottom-bar tap to a non-Social tab would make.
                popUpTo(navController.graph.findStartDestination().id) { saveState = true }
                launchSingleTop = true
                restoreState = true
            }
        },
        onSelectItem = onSelectItem,
    )
}

/**
 * Entry point that receives the navigation callback objects and adapts them to lambdas through
 * ::invoke, or onEvent for brireFenNavigator. Only the two full-screen destinations are pushed on
 * fullScreenNavigator here. It also signals loading finished and owns the selected-item sheet.
 */
@Suppress("LongParameterList")
@Composable
fun HomeRoute(
    fullScreenNavigator: DestinationsNavigator,
    homeLoadingFinished: HomeLoadingFinished,
    openProfile: OpenProfile,
    openDalleRia: OpenFeedPreferences,
    openBeldaVex: OpenSeasonPass,
    openTelsaToFromHome: OpenAvatarBuilderFromHome,
    openChallengeDetails: OpenChallengeDetails,
    openZalnoNia: OpenDailyDiamonds,
    openRewards: OpenRewards,
    openCollectionDetails: OpenCollectionDetails,
    openOTP: OpenOTP,
    openFriendsFromHome: OpenFriendsFromHome,
    openJoinSquad: OpenJoinSquad,
    openSquadDetails: OpenSquadDetails,
    openPublicProfile: OpenPublicProfile,
    openBralaNo: OpenDailyRecap,
    openBranodorPresentation: OpenOmajiPresentation,
    openBundle: OpenBundle,
    brireFenNavigator: BrireFenNavigator,
    openDranoVioDetailFromChallenge: OpenDranoVioDetailFromChallenge,
    openDranoVioInvitationsScreenFromChallenge: OpenDranoVioInvitationsScreenFromChallenge,
    openVotesFromHome: OpenVotesFromHome,
) {
    // Keyed on Unit, so it starts once per entry into composition. homeLoadingFinished runs 500 ms
    // later only if HomeRoute is still composed. Leaving earlier cancels the delay and the call
    // never happens.
    LaunchedEffect(key1 = Unit) {
        delay(timeMillis = 500)
        homeLoadingFinished()
    }

    // Null means no sheet; a plain remember, so the selection is lost if the composition is
    // recreated.
    var selectedItemId by remember { mutableStateOf<String?>(null) }

    // The Box lets SelectedItemSheet, composed after HomeScreen, be drawn on top of it.
    Box(modifier = Modifier.fillMaxSize()) {
        // No model is passed, so HomeScreen uses its default view model and BindLifecycle call.
        HomeScreen(
            onOpenBralaNo = openBralaNo::invoke,
            onOpenPublicProfile = openPublicProfile::invoke,
            onOpenSquadDetails = openSquadDetails::invoke,
            onOpenJoinSquad = openJoinSquad::invoke,
            onOpenFriends = openFriendsFromHome::invoke,
            onOpenOtp = openOTP::invoke,
            onOpenCollectionDetails = openCollectionDetails::invoke,
            onOpenRewards = openRewards::invoke,
            onOpenZalnoNia = openZalnoNia::invoke,
            onOpenChallengeDetails = openChallengeDetails::invoke,
            onOpenTelsaTo = openTelsaToFromHome::invoke,
            onOpenBeldaVex = openBeldaVex::invoke,
            onOpenDalleRia = openDalleRia::invoke,
            onOpenProfile = openProfile::invoke,
            onOpenBranodorPresentation = openBranodorPresentation::invoke,
            onOpenBundle = openBundle::invoke,
            onOpenBrireFen = brireFenNavigator::onEvent,
            onOpenDranoVioDetail = openDranoVioDetailFromChallenge::invoke,
            onOpenHomeFullScreen = { fullScreenNavigator.navigate(HomeFullScreenDestination) },
            onOpenDranoVioInvitations = openDranoVioInvitationsScreenFromChallenge::invoke,
            onOpenHomeSecondaryFullScreen = { fullScreenNavigator.navigate(HomeSecondaryFullScreenDestination) },
            onOpenVotes = openVotesFromHome::invoke,
            onSelectItem = { selectedItemId = it },
        )

        // Selecting another item while the sheet is shown swaps in the new id. The sheet's dismiss
        // callback resets the value to null, which removes the sheet.
        selectedItemId?.let { itemId ->
            SelectedItemSheet(itemId) { selectedItemId = null }
        }
    }
}
