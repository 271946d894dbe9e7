/*
 * Opens a public profile from a game thread: the given public id goes into a PublicProfileScreen
 * route tagged ProfileOrigin.GameThread, and the controller navigates to it.
 */
package app.ui.glue

import app.screens.PublicProfileScreen
import app.navigation.PublicProfileRoute
import app.tracking.ProfileOrigin
import androidx.navigation.NavHostController

class GameThreadNavigator(private val navController: NavHostController) : PublicProfileRoute {
    override fun invoke(publicId: String) {
        navController.navigate(
            PublicProfileScreen.buildRoute(publicId, ProfileOrigin.GameThread).route
        )
    }
}
