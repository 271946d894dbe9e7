package app.ui.glue

import app.navigation.NavigationHelper
import app.profile.nav.ProfileNavGraph
import callback.DismissCallback
import s5.l0_2

/**
 * Dismissing always leads to ProfileNavGraph, the same target as NavigateToStartScreen.
 */
class NavigateToHomeScreen(private val navController: l0_2) : DismissCallback {
    override fun invoke() {
        NavigationHelper.navigate(navController, ProfileNavGraph)
    }
}
