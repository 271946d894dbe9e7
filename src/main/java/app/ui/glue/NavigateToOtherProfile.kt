/*
 * Opens a public profile for publicId, building the route with PublicProfileScreen.buildRoute and
 * navigating through NavigationHelper.
 */
package app.ui.glue

import app.callbacks.StringListener
import app.navigation.NavigationHelper
import app.screens.PublicProfileScreen
import app.tracking.ProfileOrigin
import androidx.navigation.NavHostController

class NavigateToOtherProfile(private val navController: NavHostController) : StringListener {
    /**
     * This is the same route shape as NavigateToFeedById, except that the origin tag is
     * OtherProfile.
     */
    override fun invoke(publicId: String) {
        NavigationHelper.navigate(
            navController,
            PublicProfileScreen.buildRoute(publicId, ProfileOrigin.OtherProfile),
        )
    }
}
