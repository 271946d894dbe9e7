/*
 * Defines the "squads" navigation graph, whose single destination, SquadsScreenDestination, is
 * also its start route, with no nested graphs.
 */
package com.selmenix.squad

import com.selmenix.squad.destinations.SquadsScreenDestination
import com.selmenix.squad.destinations.SquadsTypedDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object SquadsNavGraph : NavGraphSpec {
  override val route: String = "squads"

  override val startRoute: Route = SquadsScreenDestination

  override val destinationsByRoute: Map<String, DestinationSpec<*>> = run {
    val destinations = listOf<SquadsTypedDestination<*>>(
      SquadsScreenDestination
    )
    // With one destination, the map has exactly one entry, keyed by that screen's route.
    destinations.associateBy { it.route }
}

  override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
}
