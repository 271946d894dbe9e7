package brirefen.route

import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import com.selmenix.feature.brirefen.BrireFenViewModel
import com.selmenix.feature.brirefen.RecapEnvironment
import com.selmenix.social.App
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import recap2.BrireFenFetcher
import server.ServerRule
import server.startTestServer
import start.GraphHostActivity
import start.click
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.texts
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.nio.file.Files
import org.robolectric.android.controller.ActivityController

/** The yearly recap opens from its route and shows the user's results per sport from UserBrireFenAndroid. */
@RunWith(RobolectricTestRunner::class)
class BrireFenRouteTest {
    companion object {
        private val avatarDir: File = Files.createTempDirectory("brirefen").toFile()

        @ClassRule @JvmField
        val server = ServerRule {
            // The recap is built only once the user's background-free avatar has loaded.
            File("src/main/res/drawable/ic_close_grey.png").copyTo(File(avatarDir, "avatar-resize[533]-nobg.png"), true)
            val user = File("stubs/server/data/UserMeAndroid.json").readText()
                .replace("\"avatar2d\": null", "\"avatar2d\": \"file://${avatarDir.path}/avatar\"")
            startTestServer("UserMeAndroid" to user, "UserBrireFenAndroid" to File("stubs/server/data/UserBrireFenAndroid.json").readText())
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** Opens the recap for the signed-in user and waits past the presentation slide to the first sport's. */
    private fun openRecapOnTheFirstSport(): Pair<GraphHostActivity, RecapGraph> {
        // The slides' bar and animations run frame by frame as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { this.screen = it }
        val users = app.component.userManagerProvider.get()
        GlobalScope.launch { users.refreshUser() }
        idleMainLooperUntil { users.getUser().avatar2d.orEmpty().startsWith("file:") }
        val graph = RecapGraph(app)
        screen.get().setContent { DestinationsNavHost(navGraph = graph) }
        // The presentation slide comes first; its bar's 10 s then move on to the first sport: 3 won of 4 bets.
        idleMainLooperUntil(30_000) { "75%" in composeTexts(screen.get()) }
        return screen.get() to graph
    }

    @Test
    fun yearlyRecapShowsTheUsersResultsPerSport() {
        val (activity, _) = openRecapOnTheFirstSport()
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("SOCCER", "4", "75%", "Games played", "Win rate")))
    }

    @Test
    fun aTapWithTheShareSheetOpenClosesOnlyTheSheet() {
        val (activity, graph) = openRecapOnTheFirstSport()
        // The share icon (below the stats; the close icon is at the top) opens the sheet.
        composeNodes().filter { SemanticsActions.OnClick in it.config && it.texts().isEmpty() }.maxBy { it.boundsInRoot.top }.click()
        val sheet = ViewModelProvider(graph.destination.owner)[BrireFenViewModel::class.java].recapState!!.isSheetVisible
        idleMainLooperUntil { sheet.value }
        // A tap right of the first quarter with the sheet open closes the sheet and stays on the slide.
        val root = activity.window.decorView
        val now = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, root.width * 0.75f, root.height / 2f, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, root.width * 0.75f, root.height / 2f, 0))
        idleMainLooperUntil(2_000) { !sheet.value }
        assertFalse(sheet.value)
        assertTrue("75%" in composeTexts(activity))
    }

    /** A graph of the recap's route alone, its view model built as the app's Hilt entry (ViewModelCImpl) builds it. */
    private class RecapGraph(app: App) : NavGraphSpec {
        val destination = RecapDestination(app)
        override val route = "recap"
        override val startRoute: Route = destination
        override val destinationsByRoute: Map<String, DestinationSpec<*>> = mapOf(destination.route to destination)
    }

    private class RecapDestination(private val app: App) : DestinationSpec<Unit> by BrireFenRoute {
        val owner: ViewModelStoreOwner = object : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val viewModelStore = ViewModelStore()
            override val defaultViewModelProviderFactory = viewModelFactory {
                initializer {
                    val user = app.component.userManagerProvider.get()
                    BrireFenViewModel(app, BrireFenFetcher(app.component.graphQlClientProvider.get()), user, RecapEnvironment(app, user))
                }
            }
        }

        @Composable
        override fun DestinationScope<Unit>.Content() {
            CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { with(BrireFenRoute) { Content() } }
        }
    }
}
