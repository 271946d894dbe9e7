/*
 * Navigates to a box: the box id, origin and avatar-shop flag pass unchanged into
 * BundleScreen.routeFor, and the controller navigates to the resulting route string.
 */
package app.ui.glue

import app.navigation.callbacks.NavigateWithFlagCallback
import androidx.navigation.NavHostController
import app.navigation4.BundleScreen

class BoxNavigator(private val navController: NavHostController) : NavigateWithFlagCallback {

    override fun invoke(boxId: String, origin: String, openAvatarShop: Boolean) {
        navController.navigate(
            BundleScreen.routeFor(boxId, origin, openAvatarShop).route
        )
    }
}
