/*
 * Declares the top-level navigation graph with the route "main". It starts at the home graph,
 * nests eight feature graphs, and registers ten standalone destinations directly in this graph.
 */
package navigation

import app.feed.screens.FeedDetailRoute
import app.feed.screens.FeedVotesScreen
import app.home.HomeNavGraph
import app.league.ui2.LeagueNavGraph
import app.navigation.challenge.ChallengeDetailsDestination
import app.navigation.challenge.InvitationsRequestDestination
import app.navigation4.BundleScreen
import app.profile.nav.ProfileNavGraph
import app.screens2.GameThreadsFeedScreen
import app.screens2.TutorialScreen
import app.beldavex.season.SeasonNavGraph
import app.shop4.ShopNavGraph
import club.zenvinex.ClubNavGraph
import highlights.HighlightsScreen
import onboarding.OnBoardingNavGraph
import talsavo.DranoVioNavGraph
import velnoria.RewardsDestination
import com.ramcosta.composedestinations.spec.DestinationSpec as NavDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph
import com.ramcosta.composedestinations.spec.Route as NavigationRoute
import brirefen.route.BrireFenRoute

object MainNavGraph : NavGraph {
	override val route = "main"
	/**
	 * Navigation opens on the home graph, which is also listed among the nested graphs.
	 */
	override val startRoute: NavigationRoute = HomeNavGraph

	override val nestedNavGraphs = listOf(
		HomeNavGraph,
		OnBoardingNavGraph,
		ProfileNavGraph,
		ShopNavGraph,
		LeagueNavGraph,
		SeasonNavGraph,
		DranoVioNavGraph,
        ClubNavGraph,
	)

	/**
	 * The map is keyed by each destination's own route. If two destinations share a route,
	 * associateBy keeps the later one, so only that one stays in the map.
	 */
	override val destinationsByRoute: Map<String, NavDestination<*>> =
		listOf(
			BrireFenRoute,
			HighlightsScreen,
			BundleScreen,
			RewardsDestination,
			ChallengeDetailsDestination,
			InvitationsRequestDestination,
			GameThreadsFeedScreen,
			FeedDetailRoute,
			TutorialScreen,
			FeedVotesScreen,
		)
			.associateBy { it.route }
}
