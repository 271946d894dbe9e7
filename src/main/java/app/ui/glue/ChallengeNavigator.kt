/*
 * Opens a user's public profile from challenges: the public id goes into a PublicProfileScreen
 * route tagged ProfileOrigin.Challenges.
 */
package app.ui.glue

import app.callback.StringCallback
import app.screens.PublicProfileScreen
import app.tracking.ProfileOrigin
import androidx.navigation.NavHostController

class ChallengeNavigator(private val navController: NavHostController) : StringCallback {
    override fun invoke(publicId: String) {
        navController.navigate(PublicProfileScreen.buildRoute(publicId, ProfileOrigin.Challenges).route)
    }
}
