package app.ui.glue

import callbacks.StringCallback
import app.navigation4.BundleScreen
import s5.l0_2

class BoxShopNavigator(private val navController: l0_2) : StringCallback {
    override fun invoke(boxId: String) {
        // Origin is fixed to "shop" and the third flag to false.
        navController.navigate(BundleScreen.routeFor(boxId, "shop", false).route)
    }
}
