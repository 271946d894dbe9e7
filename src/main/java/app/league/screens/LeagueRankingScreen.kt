package app.league.screens

import android.os.Bundle
import androidx.compose.runtime.Composable
import app.league.ui2.showLeagueDetails
import app.league.ui2.LeagueTransitions
import r50.d_2
import s5.a0_2
import s5.f_2
import s5.g_2
import s5.t0_2
import v50.p_2
import v50.r_2

object LeagueRankingScreen : LeagueScreen<LeagueRankingScreen.NavArgs> {
    /**
     * The {leagueId} placeholder must match the argument name declared below and read in argsFrom.
     */
    override val route: String = "league_ranking_screen/{leagueId}"
    override val baseRoute: String = "league_ranking_screen"
    override val arguments: List<f_2>
        get() = listOf(
            g_2.a("leagueId") {
                b(d_2.m)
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
        val leagueIdNavArg = d_2.h("leagueId", leagueId)
        return r_2.a("league_ranking_screen/" + leagueIdNavArg)
    }

    override fun argsFrom(bundle: Bundle?): NavArgs {
        // A null bundle and a missing key both reach the exception below.
        val leagueId = bundle?.let { t0_2.k.a(it, "leagueId") as String? }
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
