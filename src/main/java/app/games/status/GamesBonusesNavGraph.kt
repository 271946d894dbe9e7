/*
 * Nested navigation graph with the route games_bonuses_content. It opens on GamesBoostViewScreen,
 * can also reach BoostPurchaseScreen, and has no child graphs.
 */
package app.games.status

import app.screens2.BoostPurchaseScreen
import app.screens2.GamesBoostViewScreen
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object GamesBonusesNavGraph : NavGraphSpec {

    private val startDestination = GamesBoostViewScreen

    override val route: String get() = "games_bonuses_content"

    override val startRoute: Route get() = startDestination

    /**
     * The map is keyed by each screen's own route, so if two screens shared a route only the later
     * one would remain.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf(
            GamesBoostViewScreen,
            BoostPurchaseScreen,
        ).associateBy { it.route }

    override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
}
