/*
 * Drives the app's bottom tab bar. It starts with five tabs, and once resumed it merges seven
 * boolean streams into a rebuilt bar on every change. onResume gathers the streams in a fixed
 * order. CombinedFlow feeds them to combine and passes the latest values by position to
 * buildBottomBar, whose result becomes the new UI state through updateUiState. One stream picks
 * the layout by swapping the Profile tab for a Feed tab, and the others decide which tabs carry a
 * dot, so the array order in onResume and the indices read in CombinedFlow must stay in step.
 */
package com.selmenix.features.home.ui.bottomBar

import bottombar.BottomBarItemUi
import bottombar.BottomBarUi
import com.evrobex.library.iziarchitecture.viewmodel.ViewModelBase
import com.selmenix.social.R as SocialR
import com.selmenix.squad.R as SquadR
import app.league.ui2.LeagueNavGraph
import app.games.status.GamesNavGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import feed.ui.FeedNavGraph
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import app.ui4.launchCollection
import app.shop4.ShopNavGraph
import app.profile.nav.ProfileNavGraph
import challenges3.ChallengesNavGraph
import navigation.ScreenType
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn

/**
 * Each injected holder supplies one boolean stream, and the squads holder drives the dot on the
 * League tab rather than a tab of its own. The starting state is the feed-off layout of five tabs,
 * built without passing any dot values.
 */
internal class BottomNavigationViewModel(
    private val gamesDotManager: state.BooleanStateHolder,
    private val challengesDotManager: app.game.ChallengesDotManager,
    private val squadsDotManager: app.game.FlagStateHolder,
    private val shopDotManager: notifications.ShopCollectionWatcher,
    private val profileDotManager: app.profile.friends.FriendsProfileHolder,
    private val getIsFeedEnable: app.feed6.FeedEnabledHolder,
    private val feedDotManager: app.game.BooleanStateHolder,
    val tabReselectedManager: app.game.EventFlowHolder,
) : ViewModelBase<BottomBarUi, Unit>(
    initialUIState = BottomBarUi(items = initialBottomBarItems()),
) {

    /**
     * Every call builds and launches a fresh collection of all the streams into the given scope.
     */
    override fun onResume(coroutineScope: CoroutineScope) {
        super.onResume(coroutineScope)
        val gamesUpdate = gamesDotManager.visibility

        // The challenges dot starts hidden and then follows whether a bundle is present.
        val challengesUpdate = BooleanFlow(challengesDotManager.bundleFlow).onStart { emit(false) }

        // stateIn gives this stream an immediate value of false, so the bar can be built before
        // the feed setting arrives, and it stays in the feed-off layout until the setting reports
        // true. With SharingStarted.Lazily the upstream starts on first collection and then keeps
        // running for the life of the scope.
        val feedEnabled = getIsFeedEnable.feedEnabledFlow.stateIn(
            coroutineScope,
            SharingStarted.Lazily,
            false
        )

        // Each stream's position here is the index CombinedFlow reads: 0 games, 1 challenges, 2
        // squads, 3 shop, 4 profile, 5 feed enabled, 6 feed dot. Reordering or inserting an entry
        // without updating those indices moves dots onto the wrong tabs.
        val flows = arrayOf(
            gamesUpdate,
            challengesUpdate,
            squadsDotManager.flagFlow,
            shopDotManager.state,
            profileDotManager.friendsFlow,
            feedEnabled,
            feedDotManager.enabledFlow,
        )
        // The combined flow is started through launchCollection with the resume scope and
        // Dispatchers.Default; its values carry nothing, and the useful work is the UI state
        // update made inside it.
        CombinedFlow(flows).launchCollection(coroutineScope, Dispatchers.Default)
    }

    /**
     * Turns the nullable bundle stream into a boolean: a present bundle shows the dot, and null
     * hides it.
     */
    private class BooleanFlow(
        private val source: Flow<app.game.ChallengesDotManager.BundleItem?>,
    ) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            // Each upstream item maps to exactly one value, so repeated nulls or repeated bundles
            // emit repeated identical booleans.
            source.collect { collector.emit(it != null) }
        }
    }

    /**
     * Declared inner so the combine lambda can reach the view model's updateUiState.
     */
    private inner class CombinedFlow(
        private val flows: Array<Flow<Boolean>>
    ) : Flow<Unit> {
        override suspend fun collect(collector: FlowCollector<Unit>) {
            // combine emits only after every stream has produced at least one value, and after
            // that whenever any stream changes, always using the latest value of each. A stream
            // that never emits therefore keeps the bar at its initial state. The early false on
            // the challenges stream and the stateIn default on the feed setting ensure those two
            // never hold it back.
            combine(*flows) { values ->
                updateUiState {
                    // Values are read by position, so [true, false, false, false, true, false,
                    // false] gives the feed-off layout with dots on Games and Profile only.
                    buildBottomBar(
                        isFeedEnabled = values[5],
                        isFeedShown = values[6],
                        isGamesShown = values[0],
                        isChallengesShown = values[1],
                        isSquadsShown = values[2],
                        isShopShown = values[3],
                        isProfileShown = values[4],
                    )
                }
            }.collect(collector)
        }
    }
}

// Tabs shown before any dot or feed state is known
private fun initialBottomBarItems() = listOf(
    BottomBarItemUi(
        screenType = ScreenType.Game,
        screen = GamesNavGraph,
        labelRes = SquadR.string.tabbar_matchs_title,
        iconRes = SocialR.drawable.ic_games,
        iconSelectedRes = SocialR.drawable.ic_games_selected
    ),
    BottomBarItemUi(
        screenType = ScreenType.League,
        screen = LeagueNavGraph,
        labelRes = SquadR.string.tabbar_league_title,
        iconRes = SocialR.drawable.ic_league_tab_bar_unselected,
        iconSelectedRes = SocialR.drawable.ic_league_tab_bar_selected,
    ),
    BottomBarItemUi(
        screenType = ScreenType.Challenges,
        screen = ChallengesNavGraph,
        labelRes = SquadR.string.challenges_tab_title,
        iconRes = SocialR.drawable.ic_challenges,
        iconSelectedRes = SocialR.drawable.ic_challenges_selected
    ),
    BottomBarItemUi(
        screenType = ScreenType.Shop,
        screen = ShopNavGraph,
        labelRes = SquadR.string.profile_shop_title,
        iconRes = SocialR.drawable.ic_shop,
        iconSelectedRes = SocialR.drawable.ic_shop_selected,
    ),
    BottomBarItemUi(
        screenType = ScreenType.Profile,
        screen = ProfileNavGraph,
        labelRes = SquadR.string.tabbar_profile_title,
        iconRes = SocialR.drawable.ic_profile,
        iconSelectedRes = SocialR.drawable.ic_profile_selected
    )
)

/**
 * Maps the seven flags to a complete, fresh bar and carries nothing over from the previous state,
 * so every call fully describes the tabs and their dots.
 */
private fun buildBottomBar(
    isFeedEnabled: Boolean,
    isFeedShown: Boolean,
    isGamesShown: Boolean,
    isChallengesShown: Boolean,
    isSquadsShown: Boolean,
    isShopShown: Boolean,
    isProfileShown: Boolean,
): BottomBarUi =
    if (isFeedEnabled) {
        // Feed on: five tabs with Feed inserted after Challenges and Profile left out, so
        // isProfileShown has no effect in this branch.
        BottomBarUi(
            items = listOf(
                BottomBarItemUi(
                    screenType = ScreenType.Game,
                    showDot = isGamesShown,
                    screen = GamesNavGraph,
                    labelRes = SquadR.string.tabbar_matchs_title,
                    iconRes = SocialR.drawable.ic_games,
                    iconSelectedRes = SocialR.drawable.ic_games_selected,
                ),
                BottomBarItemUi(
                    screenType = ScreenType.League,
                    showDot = isSquadsShown,
                    screen = LeagueNavGraph,
                    labelRes = SquadR.string.tabbar_league_title,
                    iconRes = SocialR.drawable.ic_league_tab_bar_unselected,
                    iconSelectedRes = SocialR.drawable.ic_league_tab_bar_selected,
                ),
                BottomBarItemUi(
                    screenType = ScreenType.Challenges,
                    showDot = isChallengesShown,
                    screen = ChallengesNavGraph,
                    labelRes = SquadR.string.challenges_tab_title,
                    iconRes = SocialR.drawable.ic_challenges,
                    iconSelectedRes = SocialR.drawable.ic_challenges_selected,
                ),
                BottomBarItemUi(
                    screenType = ScreenType.Feed,
                    showDot = isFeedShown,
                    screen = FeedNavGraph,
                    labelRes = SquadR.string.tabbar_feed_title,
                    iconRes = SocialR.drawable.ic_highlights,
                    iconSelectedRes = SocialR.drawable.ic_highlights_selected,
                ),
                BottomBarItemUi(
                    screenType = ScreenType.Shop,
                    showDot = isShopShown,
                    screen = ShopNavGraph,
                    labelRes = SquadR.string.profile_shop_title,
                    iconRes = SocialR.drawable.ic_shop,
                    iconSelectedRes = SocialR.drawable.ic_shop_selected,
                ),
            ),
        )
    } else {
        // Feed off: the same five tabs in the same order as the initial state, with Profile last
        // and isFeedShown ignored.
        BottomBarUi(
            items = listOf(
                BottomBarItemUi(
                    screenType = ScreenType.Game,
                    showDot = isGamesShown,
                    screen = GamesNavGraph,
                    labelRes = SquadR.string.tabbar_matchs_title,
                    iconRes = SocialR.drawable.ic_games,
                    iconSelectedRes = SocialR.drawable.ic_games_selected
                ),
                BottomBarItemUi(
                    screenType = ScreenType.League,
                    showDot = isSquadsShown,
                    screen = LeagueNavGraph,
                    labelRes = SquadR.string.tabbar_league_title,
                    iconRes = SocialR.drawable.ic_league_tab_bar_unselected,
                    iconSelectedRes = SocialR.drawable.ic_league_tab_bar_selected,
                ),
                BottomBarItemUi(
                    screenType = ScreenType.Challenges,
                    showDot = isChallengesShown,
                    screen = ChallengesNavGraph,
                    labelRes = SquadR.string.challenges_tab_title,
                    iconRes = SocialR.drawable.ic_challenges,
                    iconSelectedRes = SocialR.drawable.ic_challenges_selected
                ),
                BottomBarItemUi(
                    screenType = ScreenType.Shop,
                    showDot = isShopShown,
                    screen = ShopNavGraph,
                    labelRes = SquadR.string.profile_shop_title,
                    iconRes = SocialR.drawable.ic_shop,
                    iconSelectedRes = SocialR.drawable.ic_shop_selected,
                ),
                BottomBarItemUi(
                    screenType = ScreenType.Profile,
                    showDot = isProfileShown,
                    screen = ProfileNavGraph,
                    labelRes = SquadR.string.tabbar_profile_title,
                    iconRes = SocialR.drawable.ic_profile,
                    iconSelectedRes = SocialR.drawable.ic_profile_selected
                ),
            ),
        )
    }
