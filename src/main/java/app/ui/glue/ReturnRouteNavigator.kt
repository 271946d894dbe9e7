package app.ui.glue

import app.navigation.callbacks.VoidCallback6
import app.profile.nav.ProfileNavGraph
import s5.l0_2

class ReturnRouteNavigator(private val navController: l0_2) : VoidCallback6 {

    override fun invoke() {
        // Targets ProfileNavGraph, same as DefaultRouteNavigator and FallbackRouteNavigator.
        navController.navigate(ProfileNavGraph.route)
    }
}
