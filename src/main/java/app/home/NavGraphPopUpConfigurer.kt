/*
 * Applies navigation options: launch single top, restore saved state, and pop up to the graph's
 * start destination.
 */
package app.home

import app.navigation.NavDestinationOptions
import app.navigation.NavGraphs
import app.navigation.NavHostController2

class NavGraphPopUpConfigurer(
    private val navController: NavHostController2,
) : (NavDestinationOptions) -> Unit {
    override fun invoke(options: NavDestinationOptions) {
        options.singleTop = true
        options.restoreState = true
        // PopUpToInclusiveLambda sets inclusive on the pop-up-to step for the start destination's
        // id.
        options.popUpTo(NavGraphs.findStartDestination(navController.graph).id, PopUpToInclusiveLambda)
    }
}
