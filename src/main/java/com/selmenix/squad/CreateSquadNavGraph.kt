/*
 * Defines the "create_squad" navigation graph, which opens on CustomiseSquadDestination and also
 * holds SquadInvitationDestination, with no nested graphs.
 */
package com.selmenix.squad

import com.selmenix.squad.destinations.CustomiseSquadDestination
import com.selmenix.squad.destinations.SquadInvitationDestination
import com.selmenix.squad.destinations.SquadsTypedDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object CreateSquadNavGraph : NavGraphSpec {
  override val route: String = "create_squad"

  override val startRoute: Route = CustomiseSquadDestination

  override val destinationsByRoute: Map<String, DestinationSpec<*>> = run {
    val destinations = listOf<SquadsTypedDestination<*>>(
      CustomiseSquadDestination,
      SquadInvitationDestination
    )
    // Keys each destination by its own route; if two destinations shared a route, associateBy
    // would keep only the later one.
    destinations.associateBy { it.route }
}

  override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
}
