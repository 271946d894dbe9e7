package app.ui.glue

import app.navigation.callbacks.NavigateWithFlagCallback
import s5.l0_2
import app.navigation4.BundleScreen

class BoxNavigator(private val navController: l0_2) : NavigateWithFlagCallback {

    /**
     * Unlike BoxShopNavigator, the caller chooses both the origin and the avatar-shop flag.
     */
    override fun invoke(boxId: String, origin: String, openAvatarShop: Boolean) {
        navController.navigate(
            BundleScreen.routeFor(boxId, origin, openAvatarShop).route
        )
    }
}
