/*
 * Drives MainActivity under Robolectric against one test server that ServerRule starts for the
 * whole class, and checks where its navigation lands and which Compose texts it shows. Each test
 * opens the screen through start, startHome or startedAfterServerState. It then alternates clicks
 * with idleMainLooperUntil polls, reading Compose texts or nav controllers' current destinations.
 * The screen field is shared by these helpers, await and stop, which closes the screen and stops
 * Koin after every test. The server-state tests wait for the next activity the screen starts, and
 * the rating test seeds shared preferences before the screen opens.
 */
package com.selmenix.social.ui

import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.navigation.NavController
import api.ServerState
import com.selmenix.common.timeout.TimeoutActivity
import com.selmenix.common.versionoutdated.VersionOutdatedActivity
import com.selmenix.social.App
import com.selmenix.squad.R
import h90.h_2
import kotlinx.coroutines.runBlocking
import navigation.MainNavGraph
import app.games.status.GamesNavGraph
import app.league.ui2.LeagueNavGraph
import app.navigation.callbacks.BottomBarNavGraph
import app.shop4.ShopNavGraph
import challenges3.ChallengesNavGraph
import feed.ui.FeedNavGraph
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.threeten.bp.LocalDateTime
import java.util.Collections
import server.ServerRule
import start.clickComposeText
import start.click
import start.composeNodes
import start.closeScreen
import start.graphNavController
import start.composeTexts
import app.profile.nav.ProfileNavGraph
import start.idleMainLooperUntil
import start.signedInApp
import start.startComposeHome
import start.startStoredServer

/** The Compose main screen, started as com.selmenix.social.ui.MainActivity: its first graph, the bottom bar's tabs and pages, the server-state screens and the rating popup. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * As a class rule the server starts once, so every test reads the same stored responses.
     */
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    /**
     * A getter, so each read follows the application Robolectric built for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * Null until a helper opens a screen; await and the tests read it with !!, and stop receives
     * it as it is, null included.
     */
    private var screen: ActivityController<MainActivity>? = null

    /**
     * Runs after each test, failed or not, so neither an open screen nor a started Koin context
     * reaches the next test.
     */
    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** Starts the screen and waits until its navigation host shows a destination; returns the main nav controller. */
    private fun start(): NavController {
        // Frames run only as the clock moves (idleMainLooperUntil): the feed's loading placeholders animate endlessly.
        ShadowChoreographer.setPaused(true)
        // setup() takes the activity through create, start and resume, so its navigation host
        // exists before polling.
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        var controller: NavController? = null
        // The host may register its controller only after some loop turns, so a null controller or
        // destination just keeps the poll going; the first one with a destination is kept.
        idleMainLooperUntil { mainNavController()?.currentDestination.also { if (it != null) controller = mainNavController() } != null }
        // The !! throws if the poll ended with no destination shown.
        return controller!!
    }

    /** The nav controller that compose-destinations' DestinationsNavHost registered for the main graph. */
    private fun mainNavController(): NavController? = graphNavController(MainNavGraph.route)

    /**
     * Polls the activity's Compose texts, then asserts again, so a failed wait reports the texts
     * last seen.
     */
    private fun await(text: String) {
        var texts = emptyList<String>()
        idleMainLooperUntil { texts = composeTexts(screen!!.get()); text in texts }
        assertTrue("$text not in $texts", text in texts)
    }

    @Test
    fun aNewUserGoesThroughTheOnboardingStepsToHome() {
        val main = start()
        // The first destination's parent graph tells which graph the user starts in, here
        // onBoarding for a new user.
        assertEquals("onBoarding", main.currentDestination?.parent?.route)
        val activity = screen!!.get()
        await("Step 1/3")
        // The country is chosen by its string resource, so the test follows the app's own wording.
        clickComposeText(activity, app.getString(R.string.country_name_uk))
        await("Step 2/3")
        // The name step is a classic view, so its field is found by id and filled directly.
        activity.findViewById<EditText>(R.id.et_name)!!.setText("Ana")
        clickComposeText(activity, app.getString(R.string.common_next))
        await("Step 3/3")
        activity.findViewById<View>(R.id.btn_skip)!!.performClick()
        await(app.getString(R.string.common_start_to_play))
        clickComposeText(activity, app.getString(R.string.common_start_to_play))
        // Home's graph replaces the onboarding's (home may then open its tutorial over it).
        val routes = { main.currentBackStack.value.map { it.destination.route } }
        // routes rebuilds the list from the back stack's current value on each call, so the poll
        // sees new entries.
        idleMainLooperUntil { "home" in routes() }
        // The message holds the routes, so a failure shows which stack was reached.
        assertTrue(routes().toString(), "home" in routes() && "onBoarding" !in routes())
    }

    /** Starts a stored user's home, its club paywall closed (startComposeHome); returns the tabs' nav controller. */
    private fun startHome(): NavController {
        screen = startComposeHome()
        // A stored user starts in the home graph instead of onboarding.
        assertEquals("home", mainNavController()?.currentDestination?.parent?.route)
        // The bottom bar's own controller sits inside home; it is returned only once it has a
        // destination, so callers can read its route at once.
        return graphNavController(BottomBarNavGraph.route)!!.also { tabs -> idleMainLooperUntil { tabs.currentDestination != null } }
    }

    @Test
    fun aStoredUserStartsOnHomeWhoseBottomBarOpensEachTab() {
        val tabs = startHome()
        // The feed graph is the first tab shown.
        assertEquals(FeedNavGraph.route, tabs.currentDestination?.parent?.route)
        await("Who wins tonight?")
        val activity = screen!!.get()
        // The bar's first items (its dots and the feed flag are not all known yet): each opens its tab's graph, which shows the stored
        // data (the profile: UserMeAndroid's user, its Friends / Club card / Settings row); a later tap still answers.
        val games = listOf(app.getString(R.string.empty_tomorrow_games_placeholder_description))
        // Each triple gives a tab's label resource, the graph it must open and texts its page must
        // show; the games tab comes first and last, so one tab is opened again after the others.
        for ((label, graph, texts) in listOf(Triple(R.string.tabbar_matchs_title, GamesNavGraph, games), Triple(R.string.tabbar_league_title, LeagueNavGraph, listOf("Gold")),
            Triple(R.string.challenges_tab_title, ChallengesNavGraph, listOf("Challenge Cup")), Triple(R.string.profile_shop_title, ShopNavGraph, listOf("Winter Collection")),
            Triple(R.string.tabbar_profile_title, ProfileNavGraph, listOf("Player", "20", "1000", "Friends", "Club card", "Settings")),
            Triple(R.string.tabbar_matchs_title, GamesNavGraph, games))) {
            // The label is awaited before the click because the bar may not be composed yet.
            idleMainLooperUntil { app.getString(label) in composeTexts(activity) }
            clickComposeText(activity, app.getString(label))
            // The wait is followed by an assert, so a missed switch fails with the two routes
            // compared.
            idleMainLooperUntil { tabs.currentDestination?.parent?.route == graph.route }
            assertEquals(graph.route, tabs.currentDestination?.parent?.route)
            texts.forEach { await(it) }
        }
    }

    @Test
    fun theProfileTabsMyStatsPageShowsTheUsersStats() {
        startHome()
        val activity = screen!!.get()
        clickComposeText(activity, app.getString(R.string.tabbar_profile_title))
        await(app.getString(R.string.my_stats))
        clickComposeText(activity, app.getString(R.string.my_stats))
        // UserMeAndroid's stats (betsCount 0, level 1, winRate 0), each value over its label.
        val stats = listOf("0", app.getString(R.string.profile_stats_games_played), "1", app.getString(R.string.common_level), "0%", app.getString(R.string.profile_stats_success_rate))
        // indexOfSubList needs all six texts adjacent and in this order, so each value must sit
        // directly before its label; it returns -1 otherwise.
        idleMainLooperUntil { Collections.indexOfSubList(composeTexts(activity), stats) >= 0 }
        assertTrue(composeTexts(activity).toString(), Collections.indexOfSubList(composeTexts(activity), stats) >= 0)
    }

    @Test
    fun aPrivateChallengesSettingsListItsMembers() {
        startHome()
        val activity = screen!!.get()
        // Each text is awaited, then clicked: the challenges tab, the private list, then the
        // challenge.
        for (text in listOf(app.getString(R.string.challenges_tab_title), "Private", "Friends Cup")) {
            await(text)
            clickComposeText(activity, text)
        }
        // The challenge's page, the list gone: its settings icon is the header's untitled button on the right (back is on the left).
        idleMainLooperUntil { composeTexts(activity).let { "Alice" in it && "Private" !in it } }
        // Keeps clickable nodes that have no children and clicks the one with the greatest left
        // bound.
        composeNodes(listOf(activity.window.decorView)).filter { SemanticsActions.OnClick in it.config && it.children.isEmpty() }.maxBy { it.boundsInRoot.left }.click()
        await("Members")
        clickComposeText(activity, "Members")
        // GetDranoVioUserRankings' users: each member, the owner marked.
        idleMainLooperUntil { composeTexts(activity).containsAll(listOf("Alice", "Mate", "Player", "Owner")) }
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(listOf("Alice", "Mate", "Player", "Owner")))
    }

    /**
     * Signs in, opens the screen, runs state to push a server state into the app, then returns the
     * class name of the next activity started, or null if none came within the poll.
     */
    private fun startedAfterServerState(state: () -> Unit): String? {
        signedInApp()
        start()
        state()
        var started: String? = null
        // nextStartedActivity takes the intent off Robolectric's queue, so its class name is
        // captured inside the poll; a later call would not return it again.
        idleMainLooperUntil(5_000) { shadowOf(screen!!.get()).nextStartedActivity?.component?.className.also { started = it } != null }
        return started
    }

    @Test
    fun updateRequiredOpensVersionOutdated() {
        // The code goes straight to the GraphQL client's error manager, so no request has to fail.
        val started = startedAfterServerState { app.component.graphQlClientProvider.get().errorManager.handleErrorCode("UPDATE_REQUIRED") }
        assertEquals(VersionOutdatedActivity::class.java.name, started)
    }

    @Test
    fun maintenanceOpensTheTimeoutScreen() {
        val started = startedAfterServerState {
            // A Maintenance state built from a time 30 minutes ahead is emitted through the same
            // error manager.
            app.component.graphQlClientProvider.get().errorManager.emitEvent(ServerState.Maintenance(h_2(LocalDateTime.now().plusMinutes(30))))
        }
        assertEquals(TimeoutActivity::class.java.name, started)
    }

    @Test
    fun theSeventhBetShowsTheRatingPopup() {
        // The count is written through the app signedInApp returns, before any screen exists.
        val prefs = signedInApp().component.sharedPrefsProvider.get()
        prefs.prefs.edit().putInt("TOTAL_BET", 7).apply()
        // runBlocking lets refreshBetEnabled finish before start, so whatever it derives from the
        // count of 7 is in place when the screen opens.
        runBlocking { app.component.launchControllerProvider.get().refreshBetEnabled() }
        start()
        val title = app.getString(R.string.pre_rating_popup_title)
        // The popup is a dialog, so its texts come from the latest dialog's window rather than the
        // activity's, and it must be showing.
        idleMainLooperUntil(5_000) { ShadowDialog.getLatestDialog()?.let { it.isShowing && title in composeTexts(listOf(it.window!!.decorView)) } == true }
        assertTrue(title in composeTexts(listOf(ShadowDialog.getLatestDialog()!!.window!!.decorView)))
        // 7 under the second key ties the shown popup to the seventh bet; 0 is only the default
        // for a key never written.
        assertEquals(7, prefs.prefs.getInt("TOTAL_BET_RATING_DISPLAYED", 0))
    }
}
