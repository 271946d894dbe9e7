package app.league.ui2

import app.league.screens.AllLeaguesScreen
import app.league.screens.LeagueDivisionsScreen
import app.league.screens.LeagueRankingScreen
import app.navigation.callbacks.BottomBarNavGraph
import com.selmenix.squad.R
import navigation.MainNavGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.graphNavController
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeHome

/** The league tab of the Compose main screen, opened from the bottom bar as HomeContent joins it: the user's competition with the leagues' divisions from the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class LeagueNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // A friend with points in the competition league.
            val friend = """{"__typename":"User","publicId":"f-1","name":"Buddy","bankroll":"5000","xp":1,"winRate":50,"betsCount":3,"referredCount":0,"avatar2d":null,"league":{"id":"1"},""" +
                """"rankings":[{"__typename":"UserRanking","rankingId":"r-3","rankingType":"CompetitionLeague","createdAt":"2026-01-01T08:00:00.000Z","points":40,"coins":null,"ranking":{"__typename":"CompetitionLeague","id":"L1"},"rank":2,"lastRank":null,"updatedAt":"2026-01-01T08:00:00.000Z"}],""" +
                """"rankingsArchives":[],"dranoVioRankings":[],"leaderboardRankingsArchives":[],"squads":[],"publicSquads":[],"diamonds":0,"newCards":[],"telsaTo":false,"periodCompetitionInfos":null,"clubSubscription":null,"avatarFrame":"DEFAULT"}"""
            startStoredTestServer("FetchFriendsAndroid" to """{"userMe":{"friends":[$friend]}}""")
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** Starts a stored user's home and opens the bottom bar's league tab; waits for the header's points and [shown]. */
    private fun startLeagueTab(vararg shown: String): com.selmenix.social.ui.MainActivity {
        val activity = startComposeHome().also { screen = it }.get()
        val league = activity.getString(R.string.tabbar_league_title)
        idleMainLooperUntil { league in composeTexts(activity) }
        clickComposeText(activity, league)
        // The tabs show from the first frame: a tab is picked once the league has loaded (a load redraws the header).
        idleMainLooperUntil(20_000) { composeTexts(activity).containsAll(listOf("10", *shown)) }
        return activity
    }

    @Test
    fun theFriendsPageRanksTheUsersFriends() {
        val activity = startLeagueTab("Gold II")
        clickComposeText(activity, "Friends")
        // The user and the friend, ranked by their competition league points.
        idleMainLooperUntil { "Buddy" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(listOf("Buddy", "Player")))
    }

    @Test
    fun theUsersDivisionOpensTheRewardsOfItsLeague() {
        // The user's points in the header (UserMeAndroid's period league), the leagues' divisions with the banner of the league in view.
        val activity = startLeagueTab("Gold I", "Gold II", "Silver II", "Top 24%")
        // The header's points towards the next division: the user's division opens its league's divisions with their rewards,
        // full screen on the main graph (the tab and the bottom bar gone).
        clickComposeText(activity, "10")
        val main = graphNavController(MainNavGraph.route)!!
        idleMainLooperUntil { composeTexts(activity).let { "Ranked" !in it && it.containsAll(listOf("Silver I", "Silver II")) } }
        assertEquals(LeagueDivisionsScreen.route, main.currentDestination?.route)
        assertEquals("L1", main.currentBackStackEntry?.arguments?.getString("leagueId"))
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), "Ranked" !in texts && activity.getString(R.string.tabbar_league_title) !in texts && texts.containsAll(listOf("Silver I", "Silver II")))
    }

    @Test
    fun allLeaguesListsTheLeaguesAndALeagueOpensItsDetails() {
        val activity = startLeagueTab("Gold II")
        // No button of the tab opens the leagues' list: the tab's graph is sent there, as the graph's route stands.
        val tabs = graphNavController(BottomBarNavGraph.route)!!
        tabs.navigate(AllLeaguesScreen.route)
        // The leagues from the server in place of the tab (its tabs gone).
        idleMainLooperUntil(20_000) { composeTexts(activity).let { "Ranked" !in it && it.containsAll(listOf("Gold", "Silver", "See more")) } }
        // The first league's button opens its details: the league's ranking from the server.
        clickComposeText(activity, "See more")
        idleMainLooperUntil { composeTexts(activity).let { "See more" !in it && it.containsAll(listOf("Silver", "Ana", "Ben", "Chloe")) } }
        assertEquals(LeagueRankingScreen.route, tabs.currentDestination?.route)
        assertEquals("L2", tabs.currentBackStackEntry?.arguments?.getString("leagueId"))
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), "See more" !in texts && texts.containsAll(listOf("Ana", "Ben", "Chloe")))
    }
}
