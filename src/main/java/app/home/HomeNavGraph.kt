/*
 * Declares the navigation graph at route "home": HomeScreenDestination is both its start route and
 * its only destination, and it has no nested graphs.
 */
package app.home

import app.home2.HomeScreenDestination
import v50.b_2
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object HomeNavGraph : NavGraphSpec {
    override val route: String
        get() = "home"
    override val startRoute: Route = HomeScreenDestination
    /**
     * The key selector ignores the element and uses HomeScreenDestination.route, which holds
     * because the list has exactly one entry.
     */
    override val destinationsByRoute: Map<String, b_2<*>> =
        listOf(HomeScreenDestination).associateBy { HomeScreenDestination.route }
    override val nestedNavGraphs: List<NavGraphSpec>
        get() = emptyList()
}
