package challenges3

import androidx.activity.compose.setContent
import callbacks2.KeyAction
import callbacks2.PairAction
import callbacks2.Ping
import callbacks2.Signal
import callbacks2.Tick
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.startStoredServer
import org.robolectric.android.controller.ActivityController


/** The challenges tab lists the user's private challenges from the server, and one opens its details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ChallengesNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun listsTheUsersChallengesAndOpensOne() {
        // The public page's loading rows shimmer: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { this.screen = it }
        var opened: String? = null
        screen.get().setContent {
            DestinationsNavHost(navGraph = ChallengesNavGraph, dependenciesContainerBuilder = {
                dependency(Ping {})
                dependency(Signal {})
                dependency(PairAction { _, _ -> })
                dependency(KeyAction { opened = it })
                dependency(Tick {})
            })
        }
        // The tabs show from the first frame: the private tab is picked once the public page has loaded.
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Private", "Challenge Cup")) }
        clickComposeText(screen.get(), "Private")
        idleMainLooperUntil { "Friends Cup" in composeTexts(screen.get()) }
        clickComposeText(screen.get(), "Friends Cup")
        idleMainLooperUntil { opened != null }
        assertEquals("p-1", opened)
    }
}
