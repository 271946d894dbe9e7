/*
 * Declares the navigation graph with route "bottomBar". It starts at the feed graph and nests
 * eight sub-graphs. It maps no destinations itself, so every screen belongs to one of the nested
 * graphs.
 */
package app.navigation.callbacks

import feed.ui.FeedNavGraph
import app.games.status.GamesNavGraph
import app.league.ui2.LeagueNavGraph
import app.profile.nav.ProfileNavGraph
import app.shop4.ShopNavGraph
import challenges3.ChallengesNavGraph
import com.selmenix.squad.SquadsNavGraph
import social.SocialNavGraph
import com.ramcosta.composedestinations.spec.DestinationSpec as NavDestination
import com.ramcosta.composedestinations.spec.NavGraphSpec as NavGraph

object BottomBarNavGraph : NavGraph {
    /**
     * The map is empty because this graph only groups other graphs and owns no screens directly.
     */
    override val destinationsByRoute: Map<String, NavDestination<*>> = emptyMap()

    override val route: String = "bottomBar"

    /**
     * startRoute is also the first entry of nestedNavGraphs, so changing it changes both the start
     * graph and that first entry.
     */
    override val startRoute = FeedNavGraph

    override val nestedNavGraphs: List<NavGraph> = listOf(
        startRoute,
        ChallengesNavGraph,
        LeagueNavGraph,
        GamesNavGraph,
        ShopNavGraph,
        ProfileNavGraph,
        // HomeContent hosts this graph: it hands the social and squads graphs their callbacks and opens the social tab.
        SocialNavGraph,
        SquadsNavGraph
    )
}
