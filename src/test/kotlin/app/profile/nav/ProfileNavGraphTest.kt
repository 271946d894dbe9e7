package app.profile.nav

import androidx.compose.runtime.remember
import app.callbacks.NoArgAction
import app.callbacks.PairAction
import app.callbacks.ResultAction
import app.callbacks.StringAction
import app.callbacks.StringListener
import app.navigation.animated.hiltNavigationEngine
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.dependency
import recap3.ShowRecapAction
import listeners.Listener
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startStoredTestServer
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInAppWithUser
import start.startGraphHost
import org.robolectric.android.controller.ActivityController

/** The profile tab's graph opens on the user's private profile: the header with the server's user and the pager's pages. */
@RunWith(RobolectricTestRunner::class)
class ProfileNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    @OptIn(androidx.compose.animation.ExperimentalAnimationApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
    fun theProfileTabShowsTheUsersProfile() {
        // The loading spinner and rows animate: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        // A stored session, and the user fetched as the start does.
        val app = signedInAppWithUser()
        val screen = startGraphHost {
            // The main screen's engine (view models from the activity's Hilt factory) and the callbacks NavHostContent hands the profile graph.
            val engine = rememberAnimatedNavHostEngine()
            DestinationsNavHost(navGraph = ProfileNavGraph, engine = remember(engine) { hiltNavigationEngine(engine) }, dependenciesContainerBuilder = {
                dependency(StringListener {})
                dependency(ResultAction {})
                dependency(PairAction { _, _ -> })
                dependency(StringAction {})
                dependency(NoArgAction {})
                dependency(object : Listener { override fun onEvent(event: ShowRecapAction) {} })
            })
        }.also { this.screen = it }
        // UserMeAndroid's user: name, diamonds and coins in the header; the pager's three pages.
        idleMainLooperUntil { "Player" in composeTexts(screen.get()) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Player", "20", "1000", "Friends", "My stats")))
    }
}
