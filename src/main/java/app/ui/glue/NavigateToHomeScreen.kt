/*
 * On each call, implements DismissCallback by navigating the held NavHostController to
 * ProfileNavGraph via NavigationHelper.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import app.profile.nav.ProfileNavGraph
import callback.DismissCallback
import androidx.navigation.NavHostController

class NavigateToHomeScreen(private val navController: NavHostController) : DismissCallback {
    override fun invoke() {
        NavigationHelper.navigate(navController, ProfileNavGraph)
    }
}
