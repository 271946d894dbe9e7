package app.league.ui2

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.callbacks3.VoidCallback
import app.game.FullScreenNavigatorHolder
import app.holders.NavigationHelper
import app.league.screens.AllLeaguesScreen
import app.league.screens.LeagueDivisionsScreen
import app.league.screens.LeagueRankingScreen
import app.navigation.animated.hiltNavigationEngine
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.dependency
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
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startStoredTestServer
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInAppWithUser
import start.startGraphHost

/** The league tab, hosted as the Compose main screen hosts the league graph: the user's competition with the leagues' divisions from the server. */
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

    private var navController: NavHostController? = null

    /** The league graph with the callback NavHostContent hands it; its navigator is also the full-screen one (the main graph holds the league graph). */
    @OptIn(androidx.compose.animation.ExperimentalAnimationApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
    private fun startLeagueGraph(): ActivityController<GraphHostActivity> {
        // The loading rows shimmer: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        // A stored session, and the user fetched as the start does.
        val app = signedInAppWithUser()
        val screen = startGraphHost {
            val controller = rememberNavController().also { navController = it }
            val engine = rememberAnimatedNavHostEngine()
            CompositionLocalProvider(FullScreenNavigatorHolder.localFullScreenNavigator provides remember(controller) { NavigationHelper(controller) }) {
                DestinationsNavHost(navGraph = LeagueNavGraph, engine = remember(engine) { hiltNavigationEngine(engine) }, navController = controller,
                    dependenciesContainerBuilder = { dependency(VoidCallback {}) })
            }
        }.also { this.screen = it }
        return screen
    }

    @Test
    fun leagueTabShowsTheUsersLeagueItsDivisionsAndTheRanking() {
        val screen = startLeagueGraph()
        // The user's points in the header (UserMeAndroid's period league), the leagues' divisions with the banner of the league in view.
        idleMainLooperUntil(20_000) { composeTexts(screen.get()).containsAll(listOf("10", "Gold I", "Gold II", "Silver II", "Top 24%")) }
        clickComposeText(screen.get(), "Ranked")
        // The user's league ranking from the server, the user among them.
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Ana", "Ben", "Chloe", "Player")) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Ana", "Ben", "Chloe", "Player")))
    }

    @Test
    fun theFriendsPageRanksTheUsersFriends() {
        val screen = startLeagueGraph()
        // The tabs show from the first frame: the tab is picked once the league has loaded (a load redraws the header).
        idleMainLooperUntil(20_000) { composeTexts(screen.get()).containsAll(listOf("10", "Gold II")) }
        clickComposeText(screen.get(), "Friends")
        // The user and the friend, ranked by their competition league points.
        idleMainLooperUntil { "Buddy" in composeTexts(screen.get()) }
        assertTrue(composeTexts(screen.get()).toString(), composeTexts(screen.get()).containsAll(listOf("Buddy", "Player")))
    }

    @Test
    fun theUsersDivisionOpensTheRewardsOfItsLeague() {
        val screen = startLeagueGraph()
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("10", "Gold II")) }
        // The header's points towards the next division: the user's division opens its league's divisions with their rewards.
        clickComposeText(screen.get(), "10")
        // The rewards screen in place of the tab (its header gone): the user's league's divisions.
        idleMainLooperUntil { composeTexts(screen.get()).let { "Ranked" !in it && it.containsAll(listOf("Silver I", "Silver II")) } }
        assertEquals(LeagueDivisionsScreen.route, navController!!.currentDestination?.route)
        assertEquals("L1", navController!!.currentBackStackEntry?.arguments?.getString("leagueId"))
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), "Ranked" !in texts && texts.containsAll(listOf("Silver I", "Silver II")))
    }

    @Test
    fun allLeaguesListsTheLeaguesAndALeagueOpensItsDetails() {
        val screen = startLeagueGraph()
        idleMainLooperUntil { navController != null }
        navController!!.navigate(AllLeaguesScreen.route)
        // The leagues from the server in place of the tab (its tabs gone).
        idleMainLooperUntil(20_000) { composeTexts(screen.get()).let { "Ranked" !in it && it.containsAll(listOf("Gold", "Silver", "See more")) } }
        // The first league's button opens its details: the league's ranking from the server.
        clickComposeText(screen.get(), "See more")
        idleMainLooperUntil { composeTexts(screen.get()).let { "See more" !in it && it.containsAll(listOf("Silver", "Ana", "Ben", "Chloe")) } }
        assertEquals(LeagueRankingScreen.route, navController!!.currentDestination?.route)
        assertEquals("L2", navController!!.currentBackStackEntry?.arguments?.getString("leagueId"))
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), "See more" !in texts && texts.containsAll(listOf("Ana", "Ben", "Chloe")))
    }
}
