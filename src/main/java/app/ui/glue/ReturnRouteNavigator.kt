/*
 * Implements VoidCallback6 by navigating to the ProfileNavGraph route, with no options, on each
 * call.
 */
package app.ui.glue

import app.navigation.callbacks.VoidCallback6
import app.profile.nav.ProfileNavGraph
import androidx.navigation.NavHostController

class ReturnRouteNavigator(private val navController: NavHostController) : VoidCallback6 {

    override fun invoke() {
        navController.navigate(ProfileNavGraph.route)
    }
}
