/*
 * Navigates to the ProfileNavGraph route whenever the Signal fires, with no arguments or
 * navigation options.
 */
package app.ui.glue

import app.callback.Signal
import app.profile.nav.ProfileNavGraph
import androidx.navigation.NavHostController

class DefaultRouteNavigator(private val navController: NavHostController) : Signal {
    override fun invoke() {
        navController.navigate(ProfileNavGraph.route)
    }
}
