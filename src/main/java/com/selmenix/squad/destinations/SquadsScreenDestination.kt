/*
 * Declares the squads list destination, which has one fixed route and no arguments and acts as its
 * own Direction through SquadsDirectionDestination. Content builds SquadsScreen from three
 * navigation callbacks, each looked up by its class and cast to that type.
 */
package com.selmenix.squad.destinations

import androidx.compose.runtime.Composable
import com.selmenix.squad.SquadsScreen
import com.selmenix.squad.navigation.OpenJoinSquadFromSquads
import com.selmenix.squad.navigation.OpenPrivateProfileFromSquads
import com.selmenix.squad.navigation.OpenSquadDetailsFromSquads
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.Direction

object SquadsScreenDestination : SquadsDirectionDestination {
    override val route = "squads_screen"
    override val baseRoute = "squads_screen"

    /**
     * Lets callers write SquadsScreenDestination() and get this same object back as the Direction.
     */
    operator fun invoke(): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val dependencies = d()
        // Each cast fails at runtime if the lookup returns something other than the requested
        // type.
        SquadsScreen(
            openSquadDetails = dependencies.f(OpenSquadDetailsFromSquads::class) as OpenSquadDetailsFromSquads,
            openJoinSquad = dependencies.f(OpenJoinSquadFromSquads::class) as OpenJoinSquadFromSquads,
            openPrivateProfile = dependencies.f(OpenPrivateProfileFromSquads::class) as OpenPrivateProfileFromSquads,
        )
    }
}
