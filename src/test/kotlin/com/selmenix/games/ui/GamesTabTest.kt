package com.selmenix.games.ui

import androidx.activity.compose.setContent
import app.screens2.GamesScreen
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import common.InjectingActivity
import gamesnavigation.OpenChallengeDetailsFromGames
import gamesnavigation.OpenFriendsFromGames
import gamesnavigation.OpenOtpFromGames
import gamesnavigation.OpenPublicProfileFromGames
import gamesnavigation.OpenTelsaToFromGames
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File

/** A Hilt activity for the games tab, while the Compose main screen's host is not in the build. */
class GamesHostActivity : InjectingActivity<Any, GamesHostActivity>()

/** The games graph's start screen alone (GamesNavGraph waits on the game thread and tutorial screens). */
object GamesTabGraph : NavGraphSpec {
    override val route = "games_tab"
    override val startRoute = GamesScreen
    override val destinationsByRoute: Map<String, DestinationSpec<*>> = mapOf(GamesScreen.route to GamesScreen)
    override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
}

/** The games tab as HomeContent hosts it: the stand-in server's games (stubs/server/data), one tab a day. */
@RunWith(RobolectricTestRunner::class)
class GamesTabTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*File("stubs/server/data").listFiles()!!.map { it.nameWithoutExtension to it.readText() }.toTypedArray())
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun gamesTabListsTheServersGamesByDay() {
        signedInApp()
        val screen = Robolectric.buildActivity(GamesHostActivity::class.java).setup()
        screen.get().setContent {
            DestinationsNavHost(navGraph = GamesTabGraph, dependenciesContainerBuilder = {
                dependency(OpenPublicProfileFromGames { _, _ -> })
                dependency(OpenOtpFromGames { _, _ -> })
                dependency(OpenFriendsFromGames { _, _ -> })
                dependency(OpenChallengeDetailsFromGames { _, _ -> })
                dependency(OpenTelsaToFromGames {})
            })
        }
        idleMainLooperUntil { "Lyon" in composeTexts(screen.get()) }
        assertTrue("Rennes" in composeTexts(screen.get()))
        assertFalse("Nice" in composeTexts(screen.get()))
        clickComposeText(screen.get(), "Tomorrow")
        idleMainLooperUntil { "Nice" in composeTexts(screen.get()) }
        assertFalse("Lyon" in composeTexts(screen.get()))
        closeScreen(screen)
    }
}
