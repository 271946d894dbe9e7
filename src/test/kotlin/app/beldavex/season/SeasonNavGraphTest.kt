package app.beldavex.season

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavController
import app.deeplink2.DeeplinkNavigator
import app.deeplink2.NavigatorProvider
import dagger.hilt.android.EntryPointAccessors
import navigation.MainNavGraph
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
import org.robolectric.shadows.ShadowDialog
import season.screen.SeasonScreen
import server.ServerRule
import start.clickComposeText
import start.closeScreen
import start.graphNavController
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeHome
import start.startStoredServer
import velnoria.RewardsDestination
import start.click
import start.composeNodes
import start.texts
import start.windowViews

/** The season pass, opened through home as the app joins it, lists its steps from the server's current pass and offers the pass dialog; a reached step is claimed and its rewards listed. */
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

    private var navController: NavController? = null

    /**
     * Starts a stored user's home and opens the season pass as the app reaches it: an in-app link to the pass (opened by the
     * activity's DeeplinkNavigator, as a news banner's link is) that home turns into its season-pass callback, NavHostContent's
     * navigator to the season graph on the main graph.
     */
    private fun openSeasonPass(): ActivityController<*> {
        val screen = startComposeHome().also { this.screen = it }
        DeeplinkNavigator.open(EntryPointAccessors.fromActivity(screen.get(), NavigatorProvider::class.java).getNavigator(), "sampleapp://destination/pass")
        val main = graphNavController(MainNavGraph.route)!!
        // The season screen in place of home (the feed's post gone once it has slid in).
        idleMainLooperUntil { main.currentDestination?.route == SeasonScreen.route && "Who wins tonight?" !in composeTexts(screen.get()) }
        navController = main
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
        val screen = openSeasonPass()
        // FetchSeasonAndroid's steps: 50 diamonds, 2 boosts, the Lions card (premium), 3 blockers.
        idleMainLooperUntil { "x50" in composeTexts(screen.get()) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), listOf("x2", "Lions", "x3").all { it in texts })
        // The user has no pass: the banner offers it, and opens the pass dialog.
        idleMainLooperUntil { composeNodes(listOf(screen.get().window.decorView)).any { "Unlock the pass and its rewards" in it.texts() && it.boundsInRoot.width > 0 } }
        clickUnder(screen.get(), "Unlock the pass and its rewards")
        idleMainLooperUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }

    @Test
    fun claimingAReachedStepSendsTheClaimAndListsItsRewards() {
        val screen = openSeasonPass()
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
