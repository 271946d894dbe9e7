package com.selmenix.games.ui

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController

/** The games graph as HomeContent hosts it: the stand-in server's games (stubs/server/data) as game cards, one tab a day. */
@RunWith(RobolectricTestRunner::class)
class GamesTabTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer()
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun gamesTabListsTheServersGamesByDay() {
        signedInApp()
        val screen = startGamesGraph().also { this.screen = it }
        // Each game a card with its odds: Lyon - Nantes (1.5, 2.5) and Rennes - Lens (2.1, 1.9) today
        idleMainLooperUntil { "x1.50" in composeTexts(screen.get()) && "x2.10" in composeTexts(screen.get()) }
        assertFalse("x2.40" in composeTexts(screen.get()))
        clickComposeText(screen.get(), "Tomorrow")
        // Nice - Monaco (2.4, 1.6) tomorrow
        idleMainLooperUntil { "x2.40" in composeTexts(screen.get()) }
        assertFalse("x1.50" in composeTexts(screen.get()))
    }
}
