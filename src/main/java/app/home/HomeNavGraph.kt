package app.home

import app.home2.HomeScreenDestination
import v50.b_2
import v50.s_2
import v50.u_2

object HomeNavGraph : s_2 {
    override val route: String
        get() = "home"
    override val startRoute: u_2 = HomeScreenDestination
    /**
     * Only one destination, so the map has a single entry under its route.
     */
    override val destinationsByRoute: Map<String, b_2<*>> =
        listOf(HomeScreenDestination).associateBy { HomeScreenDestination.route }
    override val nestedNavGraphs: List<s_2>
        get() = emptyList()
}
