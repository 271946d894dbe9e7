/*
 * Opens the BundleScreen route for a box id, always with origin "shop" and the avatar-shop flag
 * off.
 */
package app.ui.glue

import callbacks.StringCallback
import app.navigation4.BundleScreen
import androidx.navigation.NavHostController

class BoxShopNavigator(private val navController: NavHostController) : StringCallback {
    override fun invoke(boxId: String) {
        navController.navigate(BundleScreen.routeFor(boxId, "shop", false).route)
    }
}
