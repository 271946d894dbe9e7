/*
 * Builds the top-level navigation host over MainNavGraph and decides, each time the registration
 * lambda runs, which handler instances to register for the destination being shown. NavHostContent
 * holds the controller, engine, start route, Android context, screen stack, bottom sheet and a
 * DestinationsNavigator. Its invoke() passes these, plus a registration lambda, to
 * MainDestinationsNavHost. That function publishes the lambda through LocalGraphDependencies and
 * also hands it to DestinationsNavHost, so one lambda serves both the host and any descendant that
 * reads the local. Inside the lambda, each registration depends either on a nested graph
 * containing the current route or on an exact match with one screen's route.
 */
package com.selmenix.social.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.navigation.NavHostController
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.NavHostEngine
import com.ramcosta.composedestinations.spec.Route
import destinations.DependencyRegistry
import destinations.DestinationsNavHost
import feed.ui.FeedNavGraph
import app.feed.screens.FeedDetailRoute
import app.games.status.GamesNavGraph
import app.home.HomeNavGraph
import app.league.ui2.LeagueNavGraph
import com.ramcosta.composedestinations.utils.findDestination
import com.ramcosta.composedestinations.utils.route
import navigation.MainNavGraph
import onboarding.OnBoardingNavGraph
import talsavo.DranoVioNavGraph
import app.profile.nav.ProfileNavGraph
import app.screens2.GameThreadsFeedScreen
import app.shop4.ShopNavGraph

/**
 * Hosts the main navigation graph and registers, for the destination being shown,
 * the dependencies that its nested graph or screen needs.
 */
class NavHostContent(
    val backStackEntry: Route,
    val hostState: NavHostEngine,
    val navController: NavHostController,
    val bottomSheet: app.modal.BottomSheetController,
    val context: android.content.Context,
    val screenStack: screen.stack.ScreenStack,
    val analyticsTracker: DestinationsNavigator,
) {
    /**
     * Because this is declared as an operator, a NavHostContent instance is called like a
     * composable function, as `navHostContent()`, and that call must happen inside composition. It
     * draws nothing of its own beyond the host below.
     */
    @Composable
    operator fun invoke() {
        // The arguments are positional: the root graph, a full-size modifier, the `backStackEntry`
        // property as the start route (it is a Route, not a back-stack entry), `hostState` as the
        // engine, and the controller. The trailing lambda has DependencyRegistry as its receiver,
        // so every bare `this` inside it means the registry, not this class.
        MainDestinationsNavHost(
            MainNavGraph,
            Modifier.fillMaxSize(),
            backStackEntry,
            hostState,
            navController,
            {
                // Each block below follows one rule. A non-null result from
                // `graph.findDestination(route)` counts as the current route belonging to that
                // graph, and only then is the dependency registered. The graph checks run
                // independently, so a route found in several graphs gets the registrations of each
                // of them.
                val onBoardingGraph = OnBoardingNavGraph
                // The lambda's receiver is the innermost `this`, so `this.backStackEntry` is the
                // registry's entry, whose destination carries the route; the class property with
                // the same name would need `this@NavHostContent`. When that route is null, this
                // first check throws IllegalArgumentException before any register call, so the
                // lambda registers nothing for such a destination.
                if (onBoardingGraph.findDestination(this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException("Required value was null.".toString())) != null) {
                    // The first argument is the key class and the second is the instance paired
                    // with it. ProfileScreenOpener receives only the controller.
                    this.register(
                        app.navigation.ChatRouteProvider::class,
                        app.ui.glue.ProfileScreenOpener(navController)
                    )
                }
                // This check evaluates the same graph and the same route expression again. Because
                // each registration carries its own full condition, a block can be removed or
                // reordered without changing the condition of any other.
                if (onBoardingGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // ChatThreadHandler and MessagesHandler, in the home block, are the only
                    // handlers in this lambda constructed with no arguments.
                    this.register(app.navigation.ChatThreadRouteProvider::class, app.ui.glue.ChatThreadHandler())
                }
                // Registrations run in source order: onboarding, home, profile, shop, league, the
                // DranoVio graph, games, feed, the route-matched screens, and then the main graph.
                // All 22 home checks below test the same route against HomeNavGraph, so for an
                // unchanged route either all of them register or none do.
                val homeGraph = HomeNavGraph
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // This VoidCallback comes from app.navigation.callbacks. The league block
                    // registers app.callbacks3.VoidCallback, which is a different class, so the
                    // two never share a key even though their simple names match.
                    this.register(app.navigation.callbacks.VoidCallback::class, app.ui.glue.MessagesHandler())
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // This is the only registration that passes a constructor property unchanged
                    // instead of wrapping it in a handler. The instance registered is the same
                    // bottomSheet this class was constructed with.
                    this.register(app.modal.BottomSheetController::class, bottomSheet)
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // The numbered VoidCallback keys (the plain one and 2 through 7, all in
                    // app.navigation.callbacks) are separate classes, and each is bound only once
                    // in this lambda, so none of these registrations competes with another.
                    this.register(app.navigation.callbacks.VoidCallback6::class, app.ui.glue.ReturnRouteNavigator(navController))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // NavigateToDefaultScreen and the next handler, NavigateToFixedScreen, both
                    // receive only the controller; this code passes no destination to either of
                    // them.
                    this.register(app.navigation.callbacks.VoidCallback4::class, app.ui.glue.NavigateToDefaultScreen(navController))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.navigation.callbacks.VoidCallback7::class, app.ui.glue.NavigateToFixedScreen(navController))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // The home graph registers avatar building under VoidCallback2 with
                    // StartTelsaToFlow. The profile graph uses a different key, NoArgAction,
                    // with StartTelsaToActivity, so the two registrations do not share a
                    // key.
                    this.register(app.navigation.callbacks.VoidCallback2::class, app.ui.glue.StartTelsaToFlow(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // TwoStringCallback, StringCallback2 and StringCallback3 are distinct keys,
                    // and all three handlers paired with them are built from `context` rather than
                    // from the controller.
                    this.register(app.navigation.callbacks.TwoStringCallback::class, app.ui.glue.StartChallengeDetailsActivity(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.navigation.callbacks.StringCallback2::class, app.ui.glue.StartWeeklyRewardActivity(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // This key is app.navigation.callbacks.RewardsStateCallback. The shop block
                    // registers callbacks.RewardsStateCallback, which is another class. A route
                    // found in both HomeNavGraph and ShopNavGraph therefore gets NavigateToRewards
                    // under the first key and NavigateToRewardsScreen under the second, and
                    // neither replaces the other.
                    this.register(app.navigation.callbacks.RewardsStateCallback::class, app.ui.glue.NavigateToRewards(navController))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // Four different StringCallback classes are registered in this lambda: this
                    // one from app.navigation.callbacks, one from callbacks in the shop block, one
                    // from app.callback in the DranoVio block and one from callback in the feed
                    // block. Each is its own key, and only this one is paired with a handler built
                    // from `context`.
                    this.register(app.navigation.callbacks.StringCallback::class, app.ui.glue.StartShopDetailsActivity(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.navigation.callbacks.SquadActionCallback::class, app.ui.glue.OtpLauncher(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.navigation.callbacks.NavigateCallback::class, app.ui.glue.StartFriendPageActivity(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.navigation.callbacks.VoidCallback5::class, app.ui.glue.StartJoinSquadActivity(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.navigation.callbacks.SquadDetailCallback::class, app.ui.glue.StartSquadDetailActivity(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // NavigateToProfileWithOrigin receives the controller. UserActionCallback is
                    // bound only here, so for a route outside the home graph this lambda registers
                    // nothing under that key.
                    this.register(
                        app.navigation.callbacks.UserActionCallback::class,
                        app.ui.glue.NavigateToProfileWithOrigin(navController)
                    )
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // BralaNoScheduling takes the screen stack as well as the context. It is
                    // one of only two handlers here that receive `screenStack`.
                    this.register(
                        app.navigation.callbacks.VoidCallback3::class,
                        app.ui.glue.BralaNoScheduling(screenStack, context)
                    )
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.navigation.callbacks.StringCallback3::class, app.ui.glue.PresentationLauncher(context))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // BoxNavigator here and BoxShopNavigator in the shop block both take the
                    // controller, but they sit under different keys: NavigateWithFlagCallback and
                    // callbacks.StringCallback.
                    this.register(
                        app.navigation.callbacks.NavigateWithFlagCallback::class,
                        app.ui.glue.BoxNavigator(navController)
                    )
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // The `listeners.Listener` key is registered again in the profile block with
                    // BrireFenFallbackRouter. For a route found in both graphs, this home
                    // registration runs first and the profile one second. Which of the two a
                    // lookup returns depends on how `register` treats a repeated key.
                    this.register(
                        listeners.Listener::class,
                        app.ui.glue.BrireFenRouter(screenStack, navController)
                    )
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // KeyAction and Tick come from the `callbacks2` package. That package is
                    // separate from `app.callbacks2`, which holds the keys for the route-matched
                    // screens, so these keys do not collide with those.
                    this.register(callbacks2.KeyAction::class, app.ui.glue.NavigateToIdRoute(navController))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(callbacks2.Tick::class, app.ui.glue.NavigateToDefaultRoute(navController))
                }
                if (homeGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // FeedVoteCallback is the last of the 22 home keys. Its handler,
                    // NavigateToSourcePage, is a different class from NavigateToSourceRoute, which
                    // the GameThreadsFeedScreen check registers under
                    // app.callbacks2.StringRequestCallback.
                    this.register(
                        app.navigation.callbacks.FeedVoteCallback::class,
                        app.ui.glue.NavigateToSourcePage(navController)
                    )
                }
                // Six profile checks follow. Their keys come from app.callbacks, except
                // `listeners.Listener`, which the home block also registers. That key is the only
                // place in this lambda where two graphs can register the same class.
                val profileGraph = ProfileNavGraph
                if (profileGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(
                        app.callbacks.StringListener::class,
                        app.ui.glue.NavigateToOtherProfile(navController)
                    )
                }
                if (profileGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // StartDefaultOtpActivity is registered under ResultAction here, while the
                    // shop block pairs StartDefaultOtpFlow with SelectionCallback. These are two
                    // different handler classes under two different keys.
                    this.register(
                        app.callbacks.ResultAction::class,
                        app.ui.glue.StartDefaultOtpActivity(context)
                    )
                }
                if (profileGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.callbacks.PairAction::class, app.ui.glue.StartFriendTabActivity(context))
                }
                if (profileGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // This key is app.callbacks.StringAction. The shop block's
                    // callbacks.StringAction is a different class, so
                    // StartChallengeProfileActivity and StartShopCollectionActivity never share
                    // one key.
                    this.register(
                        app.callbacks.StringAction::class,
                        app.ui.glue.StartChallengeProfileActivity(context)
                    )
                }
                if (profileGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.callbacks.NoArgAction::class, app.ui.glue.StartTelsaToActivity(context))
                }
                if (profileGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(
                        listeners.Listener::class,
                        app.ui.glue.BrireFenFallbackRouter(screenStack, navController)
                    )
                }
                // Six shop checks follow. Every key in them comes from the `callbacks` package,
                // and the handlers are split between those built from `context` and those built
                // from `navController`.
                val shopGraph = ShopNavGraph
                if (shopGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(callbacks.SelectionCallback::class, app.ui.glue.StartDefaultOtpFlow(context))
                }
                if (shopGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(
                        callbacks.StringAction::class,
                        app.ui.glue.StartShopCollectionActivity(context)
                    )
                }
                if (shopGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(callbacks.RewardsStateCallback::class, app.ui.glue.NavigateToRewardsScreen(navController))
                }
                if (shopGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // NavigateToStartScreen is registered under callbacks.DismissAction. The feed
                    // block pairs NavigateToHomeScreen with callback.DismissCallback, a key from
                    // another package.
                    this.register(callbacks.DismissAction::class, app.ui.glue.NavigateToStartScreen(navController))
                }
                if (shopGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(callbacks.VoidAction::class, app.ui.glue.WeeklyRewardOpener(context))
                }
                if (shopGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(callbacks.StringCallback::class, app.ui.glue.BoxShopNavigator(navController))
                }
                // The league graph contributes a single registration, so a league screen gets only
                // this key from its own graph, plus whatever other checks add for the same route.
                val leagueGraph = LeagueNavGraph
                if (leagueGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.callbacks3.VoidCallback::class, app.ui.glue.FriendInviteLauncher(context))
                }
                // All three DranoVio registrations take `navController`. Their keys come from
                // `app.callback` (singular), not from `app.callbacks`.
                val dranoVioGraph = DranoVioNavGraph
                if (dranoVioGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.callback.Action2::class, app.ui.glue.DestinationNavigator(navController))
                }
                if (dranoVioGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.callback.Signal::class, app.ui.glue.DefaultRouteNavigator(navController))
                }
                if (dranoVioGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(
                        app.callback.StringCallback::class,
                        app.ui.glue.ChallengeNavigator(navController)
                    )
                }
                // Both games registrations are keyed by classes from app.navigation, and both
                // handlers receive only the controller.
                val gamesGraph = GamesNavGraph
                if (gamesGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(app.navigation.PublicProfileRoute::class, app.ui.glue.GameThreadNavigator(navController))
                }
                if (gamesGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(
                        app.navigation.AccountRoute::class,
                        app.ui.glue.FallbackRouteNavigator(navController)
                    )
                }
                // Both feed keys come from the `callback` package, and both feed handlers take the
                // controller.
                val feedGraph = FeedNavGraph
                if (feedGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(callback.DismissCallback::class, app.ui.glue.NavigateToHomeScreen(navController))
                }
                if (feedGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    this.register(
                        callback.StringCallback::class,
                        app.ui.glue.NavigateToFeedById(navController)
                    )
                }
                // These screens are matched by their own route rather than by graph membership
                if (this.currentEntry().route().route == GameThreadsFeedScreen.route
                ) {
                    // This check resolves `currentEntry()` rather than reading
                    // `backStackEntry.destination.route`, and compares it with the route of the
                    // screen type. It does not go through the null
                    // guard used by the graph checks. GameThreadsFeedScreen receives two
                    // registrations under identical conditions: this one and the next.
                    this.register(
                        app.callbacks2.VoidActionE::class,
                        app.ui.glue.StartBanOtpActivity(context)
                    )
                }
                // This repeats the comparison above and resolves `currentEntry()` a second time.
                // These route checks do not exclude the graph checks: a screen that also belongs
                // to one of the graphs above gets both sets of registrations.
                if (this.currentEntry().route().route == GameThreadsFeedScreen.route
                ) {
                    this.register(app.callbacks2.StringRequestCallback::class, app.ui.glue.NavigateToSourceRoute(navController))
                }
                // FeedDetailRoute gets its own ban-OTP starter under `callback.BanOtpListener`, a
                // different key from the `app.callbacks2.VoidActionE` registered for
                // GameThreadsFeedScreen. Each screen therefore finds only its own key.
                if (this.currentEntry().route().route == FeedDetailRoute.route
                ) {
                    this.register(callback.BanOtpListener::class, app.ui.glue.StartBanOtpFlow(context))
                }
                // MainNavGraph is the same object that invoke() passes to the host as its graph.
                val mainGraph = MainNavGraph
                if (mainGraph.findDestination(
                        this.backStackEntry.destination.route ?: throw kotlin.IllegalArgumentException(
                            "Required value was null.".toString()
                        )
                    ) != null
                ) {
                    // This is the only handler that receives the DestinationsNavigator property
                    // `analyticsTracker` instead of `navController`, and that property is read
                    // nowhere else in this class.
                    this.register(
                        app.callbacks2.StringHandler::class,
                        app.ui.glue.NavigateFullScreenById(analyticsTracker)
                    )
                }
            }
        )
    }
}

/**
 * The per-graph registrations of the main host. HomeContent's tab host applies them to its own destinations, so the
 * tab graphs' screens get the navigators registered for their graph.
 */
val LocalGraphDependencies = staticCompositionLocalOf<@Composable DependencyRegistry.() -> Unit> { {} }

/**
 * Wraps DestinationsNavHost in a CompositionLocalProvider, so LocalGraphDependencies yields
 * `dependencies` to every composable inside the host, including its destinations. Outside this
 * provider, the local's default is an empty lambda, which registers nothing. Because the local is
 * static, a change in the provided lambda recomposes the whole provided content, not only the
 * composables that read it. The expression body returns Unit.
 */
@Composable
private fun MainDestinationsNavHost(
    navGraph: NavGraphSpec,
    modifier: Modifier,
    startRoute: Route,
    engine: NavHostEngine,
    navController: NavHostController,
    dependencies: @Composable DependencyRegistry.() -> Unit,
) = CompositionLocalProvider(LocalGraphDependencies provides dependencies) {
    // The same lambda goes to the host as its dependency builder. It therefore runs for the host's
    // own destinations and, through the local, wherever a descendant applies it to another
    // registry. The arguments are positional, so they must stay in the order DestinationsNavHost
    // declares its parameters.
    DestinationsNavHost(navGraph, modifier, startRoute, engine, navController, dependencies)
}
