package app.ui.glue

import app.callback.Signal
import app.profile.nav.ProfileNavGraph
import s5.l0_2

class DefaultRouteNavigator(private val navController: l0_2) : Signal {
    override fun invoke() {
        // Identical to ReturnRouteNavigator and FallbackRouteNavigator; all pass ProfileNavGraph.
        navController.navigate(ProfileNavGraph.route)
    }
}
