package com.selmenix.squad.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import s5.a0_2
import s5.f_2
import s5.l_2
import u50.c_2
import v50.b_2
import v50.p_2

interface SquadsTypedDestination<T> : b_2<T> {
    @Composable
    override fun c_2<T>.Content()

    override fun argsFrom(bundle: Bundle?): T

    override fun argsFrom(savedStateHandle: SavedStateHandle): T

    override fun argsFrom(navBackStackEntry: l_2): T {
        return argsFrom(navBackStackEntry.arguments)
    }

    /**
     * Defaults to no arguments and no deep links. Destinations with route placeholders override
     * arguments.
     */
    override val arguments: List<f_2>
        get() = emptyList()

    override val deepLinks: List<a0_2>
        get() = emptyList()

    /**
     * Route and baseRoute have no default, so every destination must supply both.
     */
    override val route: String
    override val baseRoute: String

    override val style: v50.c_2
        get() = v50.c_2.c_3.a

    override fun invoke(navArgs: T): p_2
}
