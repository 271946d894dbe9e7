/*
 * Sets the common contract for this module's destinations. Each implementer must supply route,
 * baseRoute, Content, invoke and both argsFrom readers. Defaults cover no arguments, no deep links
 * and the default style.
 */
package com.selmenix.squad.destinations

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.scope.DestinationScope
import v50.b_2
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

interface SquadsTypedDestination<T> : b_2<T> {
    @Composable
    override fun DestinationScope<T>.Content()

    override fun argsFrom(bundle: Bundle?): T

    override fun argsFrom(savedStateHandle: SavedStateHandle): T

    /**
     * Reading from a back stack entry passes the entry's possibly null arguments to the Bundle
     * reader, so that reader decides what happens when nothing is present.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry): T {
        return argsFrom(navBackStackEntry.arguments)
    }

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val route: String
    override val baseRoute: String

    override val style: DestinationStyle
        get() = DestinationStyle.Default

    override fun invoke(navArgs: T): Direction
}
