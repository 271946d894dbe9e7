package com.selmenix.games.ui

import androidx.activity.compose.setContent
import app.games.status.GamesNavGraph
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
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
import server.startStoredTestServer
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp

/** The games graph as HomeContent hosts it: the stand-in server's games (stubs/server/data), one tab a day. */
@RunWith(RobolectricTestRunner::class)
class GamesTabTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer()
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun gamesTabListsTheServersGamesByDay() {
        signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        screen.get().setContent {
            DestinationsNavHost(navGraph = GamesNavGraph, dependenciesContainerBuilder = {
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
