/*
 * Registers the league screens as one nested graph under the "league" route, starting at
 * UserLeagueCompetitionScreen.
 */
package app.league.ui2

import app.league.screens.AllLeaguesScreen
import app.league.screens.EndPeriodRecapScreen
import app.league.screens.LeagueDivisionsScreen
import app.league.screens.LeagueRankingScreen
import app.league.screens.UserLeagueCompetitionScreen
import com.ramcosta.composedestinations.spec.NavGraphSpec

object LeagueNavGraph : NavGraphSpec {

    /**
     * associateBy keeps the last destination for a repeated route, so two screens sharing a route
     * string would silently drop the earlier one.
     */
    override val destinationsByRoute = listOf(
        AllLeaguesScreen,
        EndPeriodRecapScreen,
        LeagueDivisionsScreen,
        LeagueRankingScreen,
        UserLeagueCompetitionScreen,
    ).associateBy { it.route }
    override val nestedNavGraphs = emptyList<NavGraphSpec>()
    override val route = "league"
    /**
     * The start destination must also be in the map above, which it is.
     */
    override val startRoute = UserLeagueCompetitionScreen
}
