package app.league.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.league.ui2.showLeagueDetails
import app.league.ui2.LeagueTransitions
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType
import s5.a0_2
import s5.f_2
import androidx.navigation.navArgument
import androidx.navigation.NavType
import v50.p_2
import com.ramcosta.composedestinations.spec.Direction

object LeagueRankingScreen : LeagueScreen<LeagueRankingScreen.NavArgs> {
    /**
     * The {leagueId} placeholder must match the argument name declared below and read in argsFrom.
     */
    override val route: String = "league_ranking_screen/{leagueId}"
    override val baseRoute: String = "league_ranking_screen"
    override val arguments: List<f_2>
        get() = listOf(
            navArgument("leagueId") {
                type = DestinationsStringNavType
            }
        )
    override val deepLinks: List<a0_2> = emptyList()
    override val style: v50.c_2 = LeagueTransitions

    data class NavArgs(
        val leagueId: String
    )

    /**
     * The prefix must match route, or the built route will not resolve to this screen.
     */
    fun createRoute(leagueId: String): p_2 {
        val leagueIdNavArg = DestinationsStringNavType.serializeValue("leagueId", leagueId)
        return Direction("league_ranking_screen/" + leagueIdNavArg)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bundle and a missing key both reach the exception below.
        val leagueId = bundle?.let { NavType.StringType[it, "leagueId"] }
        return if (leagueId != null) {
            NavArgs(leagueId)
        } else {
            throw RuntimeException("'leagueId' argument is mandatory, but was not present!")
        }
    }

    @Composable
    override fun u50.c_2<NavArgs>.Content() {
        // NavArgs holds only leagueId, so destructuring takes that one value.
        val (leagueId) = g()
        showLeagueDetails(c(), leagueId)
    }
}
