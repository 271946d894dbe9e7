/*
 * Implements AccountRoute by navigating to the ProfileNavGraph route, the same target
 * DefaultRouteNavigator and ReturnRouteNavigator use.
 */
package app.ui.glue

import app.profile.nav.ProfileNavGraph
import app.navigation.AccountRoute
import androidx.navigation.NavHostController

class FallbackRouteNavigator(private val navController: NavHostController) : AccountRoute {

    override fun invoke() {
        navController.navigate(ProfileNavGraph.route)
    }

}
