/*
 * Navigation graph under route "season" that holds a single destination, SeasonScreen. It serves
 * as both the start route and the only entry in the route lookup map.
 */
package app.beldavex.season

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import season.screen.SeasonScreen

/**
 * Nav graph with the season screen as its only destination.
 */
internal object SeasonNavGraph : NavGraphSpec {
    private val startDestination = SeasonScreen

    override val startRoute: Route = startDestination

    /**
     * Keyed by each destination's own route, so this map has one entry.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf<DestinationSpec<*>>(startDestination).associateBy { it.route }

    /**
     * No graphs are nested under this one.
     */
    override val nestedNavGraphs: List<NavGraphSpec> = emptyList()

    override val route: String = "season"
}
