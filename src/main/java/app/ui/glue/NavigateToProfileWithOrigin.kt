package app.ui.glue

import app.navigation.NavigationHelper
import app.navigation.callbacks.UserActionCallback
import app.screens.PublicProfileScreen
import app.tracking.ProfileOrigin
import s5.l0_2

/**
 * The caller chooses the ProfileOrigin, whereas the other profile routers fix it to Feed or
 * OtherProfile.
 */
class NavigateToProfileWithOrigin(private val navController: l0_2) : UserActionCallback {
    override fun invoke(publicId: String, origin: ProfileOrigin) {
        NavigationHelper.navigate(
            navController,
            PublicProfileScreen.buildRoute(publicId, origin),
        )
    }
}
