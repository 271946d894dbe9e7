/*
 * Declares the "club" navigation graph with two destinations indexed by route, no nested graphs,
 * and the subscription destination as its start.
 */
package club.zenvinex

import selvatia.SelvaTiaDestination
import selvatia.ClubSubscriptionDestination
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

object ClubNavGraph :  NavGraphSpec {
    /**
     * associateBy keeps the last destination for a repeated route.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(
        SelvaTiaDestination,
        ClubSubscriptionDestination,
    ).associateBy { it.route }

    override val route: String = "club"

    override val nestedNavGraphs: List<NavGraphSpec> = emptyList()

    override val startRoute: Route = ClubSubscriptionDestination
}
