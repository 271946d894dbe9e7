package app.ui.glue

import app.screens.PublicProfileScreen
import app.navigation.PublicProfileRoute
import app.tracking.ProfileOrigin
import s5.l0_2

class GameThreadNavigator(private val navController: l0_2) : PublicProfileRoute {
    override fun invoke(publicId: String) {
        // Same public profile route as ChallengeNavigator, tagged with the GameThread origin.
        navController.navigate(
            PublicProfileScreen.buildRoute(publicId, ProfileOrigin.GameThread).route
        )
    }
}
