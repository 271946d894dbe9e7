/*
 * Implements NavGraphSpec for a flat graph with the fixed route "root", the selectors sheet as
 * start and no nested graphs. Destinations are indexed by their route. equals, hashCode and
 * toString behave like a data class over route, startRoute, destinations and nestedNavGraphs.
 */
package app.avatar.bottomsheet

import avatar.sheet.AvatarSelectorsSheetDestination
import com.ramcosta.composedestinations.spec.DestinationSpec as TypedDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

class NavGraph(
    val destinations: List<TypedDestination<*>>,
) : NavGraphSpec {
    override val route: String = "root"
    override val startRoute: Route = AvatarSelectorsSheetDestination
    /**
     * With associateBy, the last destination wins when two share a route, so a later duplicate
     * shadows an earlier one.
     */
    override val destinationsByRoute: Map<String, TypedDestination<*>> =
        destinations.associateBy { it.route }

    override val nestedNavGraphs: List<NavGraph> = emptyList()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavGraph) return false
        if (route != other.route) return false
        if (startRoute != other.startRoute) return false
        // Destinations compare as an ordered list, so the same destinations in a different order
        // make two graphs unequal.
        if (destinations != other.destinations) return false
        if (nestedNavGraphs != other.nestedNavGraphs) return false
        return true
    }

    /**
     * Uses the same four fields as equals, so equal graphs always have equal hashes.
     */
    override fun hashCode(): Int {
        var result = route.hashCode()
        result = result * 31 + startRoute.hashCode()
        result = result * 31 + destinations.hashCode()
        result = result * 31 + nestedNavGraphs.hashCode()
        return result
    }

    override fun toString(): String =
        "NavGraph(route=" + route + ", startRoute=" + startRoute + ", destinations=" + destinations +
            ", nestedNavGraphs=" + nestedNavGraphs + ")"
}
