package app.league.ui2

import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.league.screens.AllLeaguesScreen
import app.league.screens.LeagueRankingScreen
import com.selmenix.social.MainActivity
import app.callbacks3.VoidCallback
import app.game.FullScreenNavigatorHolder
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import com.ramcosta.composedestinations.navigation.dependency
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.startMainScreenOnTab
import java.io.File

/** The league tab, hosted as the Compose main screen hosts the league graph: the user's competition with the leagues' divisions from the server. */
@RunWith(RobolectricTestRunner::class)
class LeagueNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                "UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText(),
                "AllCompetitionLeagues" to File("stubs/server/data/AllCompetitionLeagues.json").readText(),
                "LeagueRanking" to File("stubs/server/data/LeagueRanking.json").readText(),
                "LeagueUserRankings" to File("stubs/server/data/LeagueUserRankings.json").readText(),
                "CompetitionLeagues" to File("stubs/server/data/CompetitionLeagues.json").readText(),
            )
        }
    }

    @After
    fun stop() = stopKoin()

    private var navController: NavHostController? = null

    /** The first main screen with the league graph as its content, as HomeContent hosts it. */
    private fun startLeagueGraph(): ActivityController<MainActivity> {
        // The loading rows shimmer: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        val screen = startMainScreenOnTab(R.id.games)
        screen.get().setContent {
            CompositionLocalProvider(FullScreenNavigatorHolder.localFullScreenNavigator provides EmptyDestinationsNavigator) {
                DestinationsNavHost(navGraph = LeagueNavGraph, navController = rememberNavController().also { navController = it },
                    dependenciesContainerBuilder = { dependency(VoidCallback {}) })
            }
        }
        return screen
    }

    @Test
    fun leagueTabShowsTheDivisionsOfTheLeagues() {
        val screen = startLeagueGraph()
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Gold II", "Top 24%")) }
        val texts = composeTexts(screen.get())
        // The first league's divisions, and the banner of the league in view with its share of the players.
        assertTrue(texts.toString(), "Gold I" in texts && "Gold II" in texts && "Top 24%" in texts)
        closeScreen(screen)
    }

    @Test
    fun aLeagueOpensItsRankingFromTheServer() {
        val screen = startLeagueGraph()
        idleMainLooperUntil { navController != null }
        navController!!.navigate(LeagueRankingScreen.createRoute("L1").route)
        idleMainLooperUntil(20_000) { composeTexts(screen.get()).containsAll(listOf("Silver", "Ana", "Ben")) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Silver", "Ana", "Ben", "Chloe")))
        closeScreen(screen)
    }

    @Test
    fun allLeaguesListsTheLeaguesAndALeagueOpensItsRanking() {
        val screen = startLeagueGraph()
        idleMainLooperUntil { navController != null }
        navController!!.navigate(AllLeaguesScreen.route)
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Gold", "Silver")) }
        // The first league's button opens it.
        clickComposeText(screen.get(), "See more")
        idleMainLooperUntil { navController!!.currentBackStackEntry?.arguments?.getString("leagueId") == "L2" }
        assertEquals(LeagueRankingScreen.route, navController!!.currentDestination?.route)
        closeScreen(screen)
    }
}
