package com.selmenix.squad.destinations

import androidx.compose.runtime.Composable
import com.selmenix.squad.SquadsScreen
import com.selmenix.squad.navigation.OpenJoinSquadFromSquads
import com.selmenix.squad.navigation.OpenPrivateProfileFromSquads
import com.selmenix.squad.navigation.OpenSquadDetailsFromSquads
import u50.c_2
import v50.p_2

object SquadsScreenDestination : SquadsDirectionDestination {
    /**
     * Route and baseRoute are equal because there are no arguments to append.
     */
    override val route = "squads_screen"
    override val baseRoute = "squads_screen"

    /**
     * Returns the object itself, so no arguments are needed to navigate here.
     */
    operator fun invoke(): p_2 = this

    @Composable
    override fun c_2<Unit>.Content() {
        val dependencies = d()
        // Each callback is looked up by its class. The cast throws if the lookup yields anything
        // else.
        SquadsScreen(
            openSquadDetails = dependencies.f(OpenSquadDetailsFromSquads::class) as OpenSquadDetailsFromSquads,
            openJoinSquad = dependencies.f(OpenJoinSquadFromSquads::class) as OpenJoinSquadFromSquads,
            openPrivateProfile = dependencies.f(OpenPrivateProfileFromSquads::class) as OpenPrivateProfileFromSquads,
        )
    }
}
