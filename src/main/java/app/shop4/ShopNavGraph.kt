package app.shop4

import app.navigation4.BundleScreen
import app.navigation4.ScreenDestination
import app.navigation4.ShopScreen
import com.ramcosta.composedestinations.spec.DestinationSpec
import v50.s_2
import v50.u_2

object ShopNavGraph : s_2 {
    override val route: String get() = "shop"

    override val startRoute: u_2 get() = ShopScreen

    /**
     * Keyed by each screen's route, so if two screens shared a route, only the last would be kept.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf<ScreenDestination<*>>(ShopScreen, BundleScreen).associateBy({ it.route })

    override val nestedNavGraphs: List<s_2> get() = emptyList()
}
