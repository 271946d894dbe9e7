/*
 * Defines a graph holding the onboarding and welcome screens, with the onboarding screen as its
 * start route and no nested graphs.
 */
package onboarding

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import onboarding2.OnBoardingScreen
import onboarding2.WelcomeScreen

internal object OnBoardingNavGraph : NavGraphSpec {
    /**
     * Each destination is stored under its own route, so a route string resolves to its screen
     * spec.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf(OnBoardingScreen, WelcomeScreen).associateBy { it.route }
    override val route: String
        get() = "onBoarding"
    override val startRoute: Route
        get() = OnBoardingScreen
    override val nestedNavGraphs: List<NavGraphSpec>
        get() = emptyList()
}
