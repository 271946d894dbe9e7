package app.ui.glue

import app.callback.StringCallback
import app.screens.PublicProfileScreen
import app.tracking.ProfileOrigin
import s5.l0_2

class ChallengeNavigator(private val navController: l0_2) : StringCallback {
    override fun invoke(publicId: String) {
        // Opens the public profile tagged with the Challenges origin.
        navController.navigate(PublicProfileScreen.buildRoute(publicId, ProfileOrigin.Challenges).route)
    }
}
