/*
 * Declares the games navigation graph under the route "games", opening at GamesScreen, with three
 * destinations and no nested graphs.
 */
package app.games.status

import app.screens2.GameThreadsFeedScreen
import app.screens2.GamesScreen
import app.screens2.TutorialScreen
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object GamesNavGraph : NavGraphSpec {

    override val route = "games"

    override val startRoute: Route = GamesScreen
    /**
     * Each screen is keyed by its own route; if two screens shared a route, associateBy would keep
     * only the last one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf(
            GameThreadsFeedScreen,
            GamesScreen,
            TutorialScreen,
        ).associateBy { it.route }

    override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
}
