package com.selmenix.squad.destinations

import androidx.compose.runtime.Composable
import com.selmenix.squad.ui.create.CustomiseSquad
import com.selmenix.squad.ui.create.CustomiseSquadTransitions
import kotlin.Unit
import v50.c_2
import v50.p_2

object CustomiseSquadDestination : SquadsDirectionDestination {

    /**
     * Without arguments, the object itself is the route value.
     */
    fun invoke(): p_2 = this

    override val baseRoute = "customise_squad"

    /**
     * No query parameters, so route equals baseRoute.
     */
    override val route = baseRoute

    override val style: c_2 = CustomiseSquadTransitions

    @Composable
    override fun u50.c_2<Unit>.Content() {
        CustomiseSquad(c())
    }
}
