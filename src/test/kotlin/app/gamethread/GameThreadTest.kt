package app.gamethread

import androidx.activity.compose.setContent
import common.InjectingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startTestServer
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File

/** A Hilt activity for the game thread, while the Compose main screen's host is not in the build. */
class GameThreadHostActivity : InjectingActivity<Any, GameThreadHostActivity>()

/** A game's thread (GameThreadScreen, which the games graph's GameThreadsFeedScreen shows) on the stand-in server's FeedsGetThread. */
@RunWith(RobolectricTestRunner::class)
class GameThreadTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(*File("stubs/server/data").listFiles()!!.map { it.nameWithoutExtension to it.readText() }.toTypedArray())
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun gameThreadListsItsMessages() {
        signedInApp()
        val screen = Robolectric.buildActivity(GameThreadHostActivity::class.java).setup()
        screen.get().setContent { GameThreadScreen(gameId = "g-102", goToOtp = {}, goToVotes = { _, _ -> }) }
        idleMainLooperUntil { "Lyon will win this one" in composeTexts(screen.get()) }
        assertTrue("Nantes looks sharp tonight" in composeTexts(screen.get()))
        closeScreen(screen)
    }
}
