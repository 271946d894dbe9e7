/*
 * Declares the "dranoVio" navigation graph, which holds seven destinations and no nested graphs.
 * The graph opens on the empty start destination. Lookups use a map from each destination's route,
 * built by associateBy; if two destinations shared a route, the later one would replace the
 * earlier.
 */
package talsavo

import app.navigation.challenge.ChallengeDetailsDestination
import app.navigation.challenge.ChallengeSettingCustomisationDestination
import app.navigation.challenge.ChallengeSettingInvitationsDestination
import app.navigation.challenge.ChallengeSettingMembersDestination
import app.navigation.challenge.EmptyStartDestination
import app.navigation.challenge.InvitationsRequestDestination
import app.navigation.challenge.DranoVioSettingsDestination
import com.ramcosta.composedestinations.spec.Route as NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationSpec as NavDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph

object DranoVioNavGraph : NavGraph {
    /**
     * Navigation into this graph opens EmptyStartDestination first.
     */
    override val startRoute: NavBackStackEntry
        get() = EmptyStartDestination
    /**
     * This string names the graph itself, separate from the routes of its destinations.
     */
    override val route: String
        get() = "dranoVio"
    /**
     * Each read returns a new empty list.
     */
    override val nestedNavGraphs: List<NavGraph>
        get() = listOf()

    // Built once, keyed by each destination's route.
    override val destinationsByRoute: Map<String, NavDestination<*>> = listOf<NavDestination<*>>(
        EmptyStartDestination,
        ChallengeDetailsDestination,
        InvitationsRequestDestination,
        ChallengeSettingCustomisationDestination,
        ChallengeSettingInvitationsDestination,
        ChallengeSettingMembersDestination,
        DranoVioSettingsDestination
    ).associateBy { it.route }
}
