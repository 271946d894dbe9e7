package com.selmenix.squad.destinations

import androidx.compose.runtime.Composable
import com.selmenix.squad.join.JoinSquadScreen
import kotlin.Unit
import u50.c_2
import v50.p_2

object JoinSquadScreenDestination : SquadsDirectionDestination {

    /**
     * Without arguments, the object itself serves as the route value.
     */
    fun invoke(): p_2 = this

    override val baseRoute = "join_squad_screen"

    override val route = baseRoute

    @Composable
    override fun c_2<Unit>.Content() {
        JoinSquadScreen(c())
    }
}
