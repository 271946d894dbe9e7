/*
 * Turns a string id into a PublicProfileScreen route and navigates there through NavigationHelper.
 */
package app.ui.glue

import app.navigation.NavigationHelper
import app.screens.PublicProfileScreen
import app.tracking.ProfileOrigin
import callback.StringCallback
import androidx.navigation.NavHostController

class NavigateToFeedById(private val navController: NavHostController) : StringCallback {
    /**
     * The origin is always ProfileOrigin.Feed, whoever the caller is.
     */
    override fun invoke(id: String) {
        NavigationHelper.navigate(
            navController,
            PublicProfileScreen.buildRoute(id, ProfileOrigin.Feed),
        )
    }
}
