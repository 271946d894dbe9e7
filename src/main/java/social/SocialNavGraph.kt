package social

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route

/** The home's social tab: one destination, the friends page (friends, referral, requests). */
object SocialNavGraph : NavGraphSpec {
    override val route = "social"

    override val startRoute: Route = SocialScreenDestination

    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf(SocialScreenDestination).associateBy { it.route }

    override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
}
