package app.ui.glue

import app.profile.nav.ProfileNavGraph
import app.navigation.AccountRoute
import s5.l0_2

class FallbackRouteNavigator(private val navController: l0_2) : AccountRoute {

    override fun invoke() {
        // Passes ProfileNavGraph with no arguments, as the other profile route navigators do.
        navController.navigate(ProfileNavGraph.route)
    }

}
