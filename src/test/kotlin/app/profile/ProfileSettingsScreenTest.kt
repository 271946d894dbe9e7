package app.profile

import android.widget.EditText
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
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startTestServer
import server.storedData
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInAppWithUser
import start.startGraphHost
import org.robolectric.android.controller.ActivityController

/** The profile graph's settings page lists the server's user; its name row opens the name page. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startTestServer(*storedData("UserMeAndroid")) }
    }

    private object SettingsGraph : NavGraphSpec {
        override val route = "settings"
        override val startRoute = ProfileSettingsScreen
        override val destinationsByRoute: Map<String, DestinationSpec<*>> =
            listOf(ProfileSettingsScreen, NameSettingScreen).associateBy { it.route }
        override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun theNameRowShowsTheUserAndOpensTheNamePage() {
        // A stored session, and the user fetched as the start does.
        val app = signedInAppWithUser()
        val screen = startGraphHost {
            // MainScreen's NavigationHost provides the main navigator (the paywall opens on it).
            val navController = rememberNavController()
            CompositionLocalProvider(LocalNavigationHelper provides NavigationHelper(navController)) {
                DestinationsNavHost(navGraph = SettingsGraph, navController = navController,
                    dependenciesContainerBuilder = { dependency(NoArgAction {}) })
            }
        }.also { this.screen = it }
        idleMainLooperUntil { "Player" in composeTexts(screen.get()) }
        clickComposeText(screen.get(), "Player")
        idleMainLooperUntil { screen.get().findViewById<EditText>(R.id.et_name) != null }
        assertNotNull(screen.get().findViewById<EditText>(R.id.et_name))
    }
}
