/*
 * Implements DismissAction by navigating to ProfileNavGraph via NavigationHelper, the same target
 * that NavigateToHomeScreen uses for DismissCallback.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import app.profile.nav.ProfileNavGraph
import callbacks.DismissAction
import androidx.navigation.NavHostController

class NavigateToStartScreen(private val navController: NavHostController) : DismissAction {
    override fun invoke() {
        NavigationHelper.navigate(navController, ProfileNavGraph)
    }
}
