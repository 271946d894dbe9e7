/*
 * Declares the feed navigation graph for Compose Destinations. It holds four screen destinations
 * keyed by their routes, starts at the feed screen and has no nested graphs.
 */
package feed.ui

import app.feed.screens.FeedDetailRoute
import app.feed.screens.FeedNotificationsScreen
import app.feed.screens.FeedScreen
import app.feed.screens.FeedVotesScreen
import com.ramcosta.composedestinations.spec.DestinationSpec as NavDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph
import com.ramcosta.composedestinations.spec.Route as NavRoute

object FeedNavGraph : NavGraph {
    override val route: String
        get() = "feed"

    /**
     * Each destination is keyed by its own route. If two destinations shared a route, associateBy
     * would keep only the last one.
     */
    override val destinationsByRoute: Map<String, NavDestination<*>> = listOf(
        FeedScreen,
        FeedDetailRoute,
        FeedNotificationsScreen,
        FeedVotesScreen
    ).associateBy { it.route }

    override val startRoute: NavRoute
        get() = FeedScreen

    override val nestedNavGraphs: List<NavGraph>
        get() = emptyList()
}
