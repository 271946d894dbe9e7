// Stands in for compose-destinations' route lookups under the routing name: the route of a back stack entry's
// destination (NavBackStackEntry.route()) and a route as itself, so the two compare by their route strings.
package routing

import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.Route
import com.ramcosta.composedestinations.utils.route

object RouteResolver {
    fun resolve(entry: NavBackStackEntry): Route = entry.route()

    fun resolve(route: Route): Route = route
}
