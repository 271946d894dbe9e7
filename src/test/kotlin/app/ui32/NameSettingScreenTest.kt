package app.ui32

import android.widget.EditText
import android.widget.TextView
import app.screens.NameSettingScreen
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import server.ServerRule
import server.startTestServer
import start.closeScreen
import start.idleMainLooperUntil
import start.signedInApp
import start.startGraphHost
import org.robolectric.android.controller.ActivityController

/** The profile graph's name page: a name the server refuses shows the page's error message and stays on the page. */
@RunWith(RobolectricTestRunner::class)
class NameSettingScreenTest {
    companion object {
        // No UpdateUserAndroid answer: the stand-in server refuses the update with an error.
        @ClassRule @JvmField
        val server = ServerRule { startTestServer() }
    }

    private object NameGraph : NavGraphSpec {
        override val route = "name"
        override val startRoute = NameSettingScreen
        override val destinationsByRoute: Map<String, DestinationSpec<*>> = mapOf(NameSettingScreen.route to NameSettingScreen)
        override val nestedNavGraphs: List<NavGraphSpec> = emptyList()
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aRefusedNameShowsTheErrorMessage() {
        signedInApp()
        val screen = startGraphHost { DestinationsNavHost(navGraph = NameGraph) }.also { this.screen = it }
        idleMainLooperUntil { screen.get().findViewById<EditText>(R.id.et_name) != null }
        screen.get().findViewById<EditText>(R.id.et_name)!!.setText("Ana Lopez")
        screen.get().findViewById<TextView>(R.id.btn_update)!!.performClick()
        idleMainLooperUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.get().getString(com.selmenix.social.R.string.common_error_message), ShadowToast.getTextOfLatestToast())
    }
}
