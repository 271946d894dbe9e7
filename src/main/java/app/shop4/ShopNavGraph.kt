/*
 * Defines the "shop" navigation graph, which starts at ShopScreen, registers ShopScreen and
 * BundleScreen as destinations, and has no nested graphs.
 */
package app.shop4

import app.navigation4.BundleScreen
import app.navigation4.ScreenDestination
import app.navigation4.ShopScreen
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object ShopNavGraph : NavGraphSpec {
    override val route: String get() = "shop"

    override val startRoute: Route get() = ShopScreen

    /**
     * The map is keyed by each screen's route and built once, so if two screens share a route,
     * associateBy keeps only the later one.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf<ScreenDestination<*>>(ShopScreen, BundleScreen).associateBy({ it.route })

    override val nestedNavGraphs: List<NavGraphSpec> get() = emptyList()
}
