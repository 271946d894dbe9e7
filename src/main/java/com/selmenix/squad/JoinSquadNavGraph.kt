/*
 * Defines the "join_squad" navigation graph, which starts at JoinSquadScreenDestination and also
 * holds AllSquadCategoryScreenDestination.
 */
package com.selmenix.squad

import com.selmenix.squad.destinations.AllSquadCategoryScreenDestination
import com.selmenix.squad.destinations.JoinSquadScreenDestination
import com.selmenix.squad.destinations.SquadsTypedDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object JoinSquadNavGraph : NavGraphSpec {
  override val route: String = "join_squad"

  override val startRoute: Route = JoinSquadScreenDestination

  override val destinationsByRoute: Map<String, DestinationSpec<*>> = run {
    val destinations = listOf<SquadsTypedDestination<*>>(
      AllSquadCategoryScreenDestination,
      JoinSquadScreenDestination
    )
    // The order in the list does not affect the start screen, which startRoute picks on its own.
    destinations.associateBy { it.route }
}

  override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
}
