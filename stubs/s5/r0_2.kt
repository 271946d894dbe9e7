// Stands in for androidx.navigation's NavOptionsBuilder (s5.r0_2: b = launchSingleTop, c = restoreState, a = popUpTo an
// id with a b1_2 builder) and NavGraph's companion (s5.i0_2.a_2.a = findStartDestination); the graph of a NavController
// (h) and a destination's id (q) are member extensions here, read inside the builder lambda. Hands on to androidx.navigation.
package s5

import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

class r0_2(@JvmField val raw: NavOptionsBuilder) {
    var b: Boolean
        get() = raw.launchSingleTop
        set(value) { raw.launchSingleTop = value }

    var c: Boolean
        get() = raw.restoreState
        set(value) { raw.restoreState = value }

    fun a(id: Int, popUpToBuilder: (b1_2) -> Unit) = raw.popUpTo(id) { popUpToBuilder(b1_2(this)) }

    fun NavController.h(): NavGraph = graph

    val NavDestination.q: Int get() = id
}

object i0_2 {
    object a_2 {
        fun a(graph: NavGraph): NavDestination = graph.findStartDestination()
    }
}
