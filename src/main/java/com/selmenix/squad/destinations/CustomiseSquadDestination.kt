/*
 * Registers the customise-squad screen as an argument-free destination whose route is just its
 * base route. It uses CustomiseSquadTransitions as its DestinationStyle, and Content hands c() to
 * CustomiseSquad.
 */
package com.selmenix.squad.destinations

import androidx.compose.runtime.Composable
import com.selmenix.squad.ui.create.CustomiseSquad
import com.selmenix.squad.ui.create.CustomiseSquadTransitions
import kotlin.Unit
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object CustomiseSquadDestination : SquadsDirectionDestination {

    /**
     * The object itself serves as the Direction because its route has no arguments to fill in.
     */
    fun invoke(): Direction = this

    override val baseRoute = "customise_squad"

    override val route = baseRoute

    override val style: DestinationStyle = CustomiseSquadTransitions

    @Composable
    override fun DestinationScope<Unit>.Content() {
        CustomiseSquad(c())
    }
}
