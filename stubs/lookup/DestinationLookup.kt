// Stands in for compose-destinations' NavGraphSpec.findDestination(route) under the lookup name: the destination of
// graph (or of its nested graphs) whose route is route, or null.
package lookup

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.utils.findDestination

object DestinationLookup {
    fun findDestination(graph: NavGraphSpec, route: String): DestinationSpec<*>? = graph.findDestination(route)
}
