package app.beldavex.season

import android.app.Activity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.holders.LocalNavigationHelper
import app.holders.NavigationHelper
import app.navigation.animated.hiltNavigationEngine
import app.steps.LocalStartingStepsScheduler
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.rememberNavHostEngine
import com.ramcosta.composedestinations.spec.DestinationSpec
import com.ramcosta.composedestinations.spec.NavGraphSpec
import com.ramcosta.composedestinations.spec.Route
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import server.ServerRule
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.startStoredServer
import velnoria.RewardsDestination
import start.click
import start.composeNodes
import start.texts
import start.startGraphHost
import start.windowViews

/** The season pass lists its steps from the server's current pass and offers the pass dialog; a reached step is claimed and its rewards listed. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class SeasonNavGraphTest {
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

    /** The main graph's part that a claim runs through: the season graph, and the rewards screen it opens. */
    private object MainPart : NavGraphSpec {
        override val route = "main_part"
        override val startRoute: Route = SeasonNavGraph
        override val destinationsByRoute: Map<String, DestinationSpec<*>> = listOf(RewardsDestination).associateBy { it.route }
        override val nestedNavGraphs: List<NavGraphSpec> = listOf(SeasonNavGraph)
    }

    private var navController: NavHostController? = null

    /** Hosts [graph] as MainScreen's NavigationHost does: the main navigator, Hilt view models, the reward coordinator. */
    private fun host(graph: NavGraphSpec): ActivityController<GraphHostActivity> {
        // The loading steps shimmer: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        val screen = startGraphHost {
            val controller = rememberNavController().also { navController = it }
            val engine = rememberNavHostEngine().let { remember(it) { hiltNavigationEngine(it) } }
            CompositionLocalProvider(
                LocalNavigationHelper provides NavigationHelper(controller),
                LocalStartingStepsScheduler provides app.component.rewardEventCoordinatorProvider.get(),
            ) {
                DestinationsNavHost(navGraph = graph, engine = engine, navController = controller)
            }
        }.also { this.screen = it }
        return screen
    }

    /** Clicks the clickable node under [text]: the banner's clickable layer lies over its title, not around it. */
    private fun clickUnder(activity: Activity, text: String) {
        val nodes = composeNodes(listOf(activity.window.decorView))
        val at = nodes.first { text in it.texts() }.boundsInRoot.center
        nodes.filter { SemanticsActions.OnClick in it.config && it.boundsInRoot.contains(at) }.minBy { it.boundsInRoot.width * it.boundsInRoot.height }.click()
    }

    @Test
    fun listsTheSeasonStepsFromTheServerAndOffersThePass() {
        val screen = host(SeasonNavGraph)
        // FetchSeasonAndroid's steps: 50 diamonds, 2 boosts, the Lions card (premium), 3 blockers.
        idleMainLooperUntil { "x50" in composeTexts(screen.get()) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), listOf("x2", "Lions", "x3").all { it in texts })
        // The user has no pass: the banner offers it, and opens the pass dialog.
        idleMainLooperUntil { "Unlock the pass and its rewards" in composeTexts(screen.get()) }
        clickUnder(screen.get(), "Unlock the pass and its rewards")
        idleMainLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun claimingAReachedStepSendsTheClaimAndListsItsRewards() {
        val screen = host(MainPart)
        // Step 2 (2 boosts) is reached with the user's 8 wins: the claim is sent, then the pass's gifts are claimed
        // and listed.
        idleMainLooperUntil { "x2" in composeTexts(screen.get()) }
        // Step 4 (3 blockers) needs 3 + 5 + 5 + 5 wins: tapping it says how many are missing.
        clickComposeText(screen.get(), "x3")
        idleMainLooperUntil { "Win 10 more games to claim this reward" in composeTexts(windowViews()) }
        assertTrue("Win 10 more games to claim this reward" in composeTexts(windowViews()))
        clickComposeText(windowViews(), "OK")
        clickComposeText(screen.get(), "x2")
        idleMainLooperUntil { navController!!.currentDestination?.route == RewardsDestination.route }
        assertEquals(RewardsDestination.route, navController!!.currentDestination?.route)
        idleMainLooperUntil { "x2 Red Boost" in composeTexts(screen.get()) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), "PASS REWARDS" in texts && "x2 Red Boost" in texts)
    }
}
