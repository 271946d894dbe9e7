/*
 * Declares a Compose Destinations nav graph with the route "feed_settings_flow" that holds three
 * destinations keyed by their own route strings, opens on DalleRiaScreen, and nests no other
 * graphs.
 */
package feed.ui

import app.feed.screens.FeedCompetitionsRoute
import app.feed.screens.DalleRiaScreen
import app.feed.screens.FeedTeamsScreen
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object FeedSettingsNavGraph2 : NavGraphSpec {
    override val route: String
        get() = "feed_settings_flow"

    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf<DestinationSpec<*>>(
            FeedCompetitionsRoute,
            DalleRiaScreen,
            FeedTeamsScreen
        ).associateBy {
            // associateBy keeps only the last destination for a repeated route, so each route
            // string here must be distinct or a screen silently drops out.
            it.route
        }

    override val startRoute: Route
        get() = DalleRiaScreen

    override val nestedNavGraphs: List<NavGraphSpec>
        get() = emptyList()
}
