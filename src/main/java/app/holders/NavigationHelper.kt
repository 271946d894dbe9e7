/*
 * Adapts a NavHostController to the DestinationsNavigator interface, so code written against that
 * interface drives the one host controller. Each override forwards straight to the controller,
 * first turning Direction and Route objects into their route strings; the controller keeps the
 * back stack, and this class holds no state of its own.
 */
package app.holders

import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import app.game.FullScreenNavigatorHolder
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.Route

/** The main screen's navigator: navigates the host's navController, whichever screen of the tree calls it. */
class NavigationHelper(val navController: NavHostController) : DestinationsNavigator {
    /**
     * The builder lambda is handed on unchanged, so options set in it, such as popUpTo, apply
     * exactly as in a direct controller call.
     */
    override fun navigate(direction: Direction, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) =
        navController.navigate(direction.route, builder)

    override fun navigate(route: String, onlyIfResumed: Boolean, builder: NavOptionsBuilder.() -> Unit) =
        navController.navigate(route, builder)

    override fun navigate(direction: Direction, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        navController.navigate(direction.route, navOptions, navigatorExtras)

    override fun navigate(route: String, onlyIfResumed: Boolean, navOptions: NavOptions?, navigatorExtras: Navigator.Extras?) =
        navController.navigate(route, navOptions, navigatorExtras)

    override fun navigateUp() = navController.navigateUp()

    override fun popBackStack() = navController.popBackStack()

    /**
     * route.route gives the string the controller matches; inclusive also pops that destination,
     * and saveState keeps its state for a later restore.
     */
    override fun popBackStack(route: Route, inclusive: Boolean, saveState: Boolean) =
        navController.popBackStack(route.route, inclusive, saveState)

    override fun popBackStack(route: String, inclusive: Boolean, saveState: Boolean) =
        navController.popBackStack(route, inclusive, saveState)

    override fun clearBackStack(route: Route) = navController.clearBackStack(route.route)

    override fun clearBackStack(route: String) = navController.clearBackStack(route)
}

/** The full-screen navigator that the screens of the tree read; MainScreen's NavigationHost provides its helper. */
val LocalNavigationHelper = FullScreenNavigatorHolder.localFullScreenNavigator
