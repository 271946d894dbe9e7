package app.ui.glue

import app.navigation.NavigationHelper
import app.profile.nav.ProfileNavGraph
import callbacks.DismissAction
import s5.l0_2

/**
 * Same target as NavigateToHomeScreen: it always opens ProfileNavGraph.
 */
class NavigateToStartScreen(private val navController: l0_2) : DismissAction {
    override fun invoke() {
        NavigationHelper.navigate(navController, ProfileNavGraph)
    }
}
