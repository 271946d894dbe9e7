/*
 * Defines the graph of onboarding content steps: country selection, name selection and referral
 * code. It starts at country selection and has no nested graphs.
 */
package onboarding

import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import onboarding2.CountrySelectionScreen
import onboarding2.NameSelectionScreen
import onboarding2.ReferralCodeScreen

internal object ContentOnBoardingNavGraph : NavGraphSpec {
    override val startRoute = CountrySelectionScreen
    /**
     * associateBy keys each screen by its own route string; if two routes matched, only the last
     * screen would be kept.
     */
    override val destinationsByRoute: Map<String, DestinationSpec<*>> =
        listOf(CountrySelectionScreen, NameSelectionScreen, ReferralCodeScreen).associateBy { it.route }
    override val route: String
        get() = "content_on_boarding"
    override val nestedNavGraphs: List<NavGraphSpec>
        get() = emptyList()
}
