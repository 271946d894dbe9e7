package app.profile

import android.widget.EditText
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import app.callbacks.NoArgAction
import app.holders.LocalNavigationHelper
import app.holders.NavigationHelper
import app.screens.NameSettingScreen
import app.screens.ProfileSettingsScreen
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.selmenix.squad.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startTestServer
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp

/** The profile graph's settings page lists the server's user; its name row opens the name page. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startTestServer("UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText()) }
    }

    private object SettingsGraph : NavGraphSpec {
        override val route = "settings"
        override val startRoute = ProfileSettingsScreen
        override val destinationsByRoute: Map<String, DestinationSpec<*>> =
            listOf(ProfileSettingsScreen, NameSettingScreen).associateBy { it.route }
        override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theNameRowShowsTheUserAndOpensTheNamePage() {
        // A stored session (its token is a JWT: the user's properties are read from it), and the user fetched as the start does.
        val app = signedInApp().apply { component.sharedPrefsProvider.get().setUserToken("eyJhbGciOiJub25lIn0.eyJzdWIiOiJ1LTAwMDEifQ.c2ln") }
        runBlocking { app.component.userManagerProvider.get().refreshUser() }
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        screen.get().setContent {
            // MainScreen's NavigationHost provides the main navigator (the paywall opens on it).
            val navController = rememberNavController()
            CompositionLocalProvider(LocalNavigationHelper provides NavigationHelper(navController)) {
                DestinationsNavHost(navGraph = SettingsGraph, navController = navController,
                    dependenciesContainerBuilder = { dependency(NoArgAction {}) })
            }
        }
        idleMainLooperUntil { "Player" in composeTexts(screen.get()) }
        clickComposeText(screen.get(), "Player")
        idleMainLooperUntil { screen.get().findViewById<EditText>(R.id.et_name) != null }
        assertNotNull(screen.get().findViewById<EditText>(R.id.et_name))
        closeScreen(screen)
    }
}
