package app.gamethread

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startStoredTestServer
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.startGraphHost
import org.robolectric.android.controller.ActivityController

/** A game's thread (GameThreadScreen, which the games graph's GameThreadsFeedScreen shows) on the stand-in server's FeedsGetThread. */
@RunWith(RobolectricTestRunner::class)
class GameThreadTest {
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
    fun gameThreadListsItsMessages() {
        signedInApp()
        val screen = startGraphHost { GameThreadScreen(gameId = "g-102", goToOtp = {}, goToVotes = { _, _ -> }) }.also { this.screen = it }
        idleMainLooperUntil { "Lyon will win this one" in composeTexts(screen.get()) }
        assertTrue("Nantes looks sharp tonight" in composeTexts(screen.get()))
    }
}
