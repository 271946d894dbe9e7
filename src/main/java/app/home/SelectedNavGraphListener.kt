/*
 * Sets selectedItem to the bottom bar nested graph whose route appears in the new destination's
 * hierarchy.
 */
package app.home

import app.animation.MutableState2
import app.navigation.callbacks.BottomBarNavGraph
import app.navigation.NavController2
import app.navigation.NavDestination
import app.navigation.graph.NavGraph

class SelectedNavGraphListener(
    private val selectedItem: MutableState2<NavGraph>,
) : NavController2.NavDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController2, destination: NavDestination) {
        val nestedNavGraphs = BottomBarNavGraph.nestedNavGraphs

        // Takes the first hierarchy entry, in the order the hierarchy yields them, whose route
        // equals a nested graph's route.
        val navGraph = destination.hierarchy.firstNotNullOfOrNull { destination ->
            nestedNavGraphs.find { it.route == destination.route }
        }
        // If no entry matches, this throws instead of leaving the selection as it was.
        if (navGraph != null) {
            selectedItem.value = navGraph
        } else throw RuntimeException("Unknown nav graph for destination ${destination.route}")
    }
}
