/*
 * Unlike the fixed-origin profile navigators, lets the caller pick the ProfileOrigin, which goes
 * with publicId into PublicProfileScreen.buildRoute before NavigationHelper navigates.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import app.navigation.callbacks.UserActionCallback
import app.screens.PublicProfileScreen
import app.tracking.ProfileOrigin
import androidx.navigation.NavHostController

class NavigateToProfileWithOrigin(private val navController: NavHostController) : UserActionCallback {
    override fun invoke(publicId: String, origin: ProfileOrigin) {
        NavigationHelper.navigate(
            navController,
            PublicProfileScreen.buildRoute(publicId, origin),
        )
    }
}
