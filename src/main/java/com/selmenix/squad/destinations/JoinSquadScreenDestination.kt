/*
 * Registers the join-squad screen as an argument-free destination whose route equals its base
 * route. invoke returns the object itself as the Direction, and Content hands c() to
 * JoinSquadScreen.
 */
package com.selmenix.squad.destinations

import androidx.compose.runtime.Composable
import com.selmenix.squad.join.JoinSquadScreen
import kotlin.Unit
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object JoinSquadScreenDestination : SquadsDirectionDestination {

    fun invoke(): Direction = this

    override val baseRoute = "join_squad_screen"

    override val route = baseRoute

    @Composable
    override fun DestinationScope<Unit>.Content() {
        JoinSquadScreen(c())
    }
}
