/*
 * Destination for a single league, keyed by a required leagueId string, that renders
 * showLeagueDetails. createRoute fills the {leagueId} path slot to produce a Direction, argsFrom
 * parses the same key out of the Bundle, and Content passes the parsed id on. If the route
 * placeholder, the navArgument name and the Bundle key drift apart, argsFrom throws when the
 * screen is opened.
 */
package app.league.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.league.ui2.showLeagueDetails
import app.league.ui2.LeagueTransitions
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import androidx.navigation.NavDeepLink
import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import androidx.navigation.NavType
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object LeagueRankingScreen : LeagueScreen<LeagueRankingScreen.NavArgs> {
    override val route: String = "league_ranking_screen/{leagueId}"
    override val baseRoute: String = "league_ranking_screen"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("leagueId") {
                type = DestinationsStringNavType
            }
        )
    override val deepLinks: List<NavDeepLink> = emptyList()
    /**
     * Uses LeagueTransitions, which differs from the LeagueScreenTransitions used by the divisions
     * screen.
     */
    override val style: DestinationStyle = LeagueTransitions

    data class NavArgs(
        val leagueId: String
    )

    fun createRoute(leagueId: String): Direction {
        val leagueIdNavArg = DestinationsStringNavType.serializeValue("leagueId", leagueId)
        /**
         * For an id "gold", the result is "league_ranking_screen/" followed by the serialized form
         * of "gold".
         */
        return Direction("league_ranking_screen/" + leagueIdNavArg)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        val leagueId = bundle?.let { NavType.StringType[it, "leagueId"] }
        return if (leagueId != null) {
            NavArgs(leagueId)
        } else {
            // Reached when the bundle is null or has no "leagueId" entry.
            throw RuntimeException("'leagueId' argument is mandatory, but was not present!")
        }
    }

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (leagueId) = g()
        showLeagueDetails(c(), leagueId)
    }
}
