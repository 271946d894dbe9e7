package onboarding

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.compose.setContent
import app.navigation.ChatRouteProvider
import app.navigation.ChatThreadRouteProvider
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import app.flags.LeagueFlags
import app.theme.AppTheme
import app.navigation.animated.hiltNavigationEngine
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.dependency
import com.selmenix.squad.R
import common.InjectingActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import java.io.File

/** A new user goes through the Compose onboarding's steps (country, name, referral code, welcome) and leaves it for home. */
@RunWith(RobolectricTestRunner::class)
class OnBoardingNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                "UserRegisterAndroid" to """{"userRegister":"eyJhbGciOiJub25lIn0.eyJzdWIiOiJ1LTAwMDEifQ.x"}""",
                "UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText(),
            )
        }
    }

    /** Hosts the onboarding graph as the main screen's navigation host does: its Hilt engine and the dependencies it gives. */
    class Host : InjectingActivity<Any, Host>(hiltViewModels = true) {
        var home = false

        @OptIn(androidx.compose.animation.ExperimentalAnimationApi::class, com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi::class)
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContent {
                val engine = rememberAnimatedNavHostEngine()
                // The league flag off, as the app's hosts start it (their debug flag's first value).
                AppTheme {
                    CompositionLocalProvider(LeagueFlags.LocalLeagueFlag provides false) {
                        DestinationsNavHost(OnBoardingNavGraph, engine = remember(engine) { hiltNavigationEngine(engine) }, dependenciesContainerBuilder = {
                            dependency(ChatThreadRouteProvider {})
                            dependency(ChatRouteProvider { home = true })
                        })
                    }
                }
            }
        }
    }

    private var screen: ActivityController<Host>? = null

    @After
    fun close() {
        closeScreen(screen)
        stopKoin()
    }

    private fun await(host: Host, text: String) {
        var texts = emptyList<String>()
        idleMainLooperUntil { texts = composeTexts(host); text in texts }
        assertTrue("$text not in $texts", text in texts)
    }

    @Test
    fun aNewUserGoesThroughTheStepsToHome() {
        screen = Robolectric.buildActivity(Host::class.java).setup()
        val host = screen!!.get()
        await(host, "Step 1/3")
        clickComposeText(host, host.getString(R.string.country_name_uk))

        await(host, "Step 2/3")
        host.findViewById<EditText>(R.id.et_name)!!.setText("Ana")
        clickComposeText(host, host.getString(R.string.common_next))

        await(host, "Step 3/3")
        host.findViewById<View>(R.id.btn_skip)!!.performClick()

        await(host, host.getString(R.string.common_start_to_play))
        clickComposeText(host, host.getString(R.string.common_start_to_play))
        idleMainLooperUntil { host.home }
        assertTrue(host.home)
    }
}
