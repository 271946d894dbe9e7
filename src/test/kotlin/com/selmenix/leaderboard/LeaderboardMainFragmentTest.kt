/*
 * Starts the signed-in main activity, switches its bottom navigation to the leaderboard, and
 * follows nested fragment managers from the navigation host down to the shown tab, whose child
 * fragments hold the ranking pages. Text is collected by walking each page's view tree, so the
 * checks pass on whatever text views the pages lay out, in their order. The server rule starts
 * once for the class; each test ends by closing the screen and stopping Koin so the next test's
 * app can start its own.
 */
package com.selmenix.leaderboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startStoredTestServer
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController
import start.closeScreen

/** The leaderboard tab: a tab for each of the user's rankings, its page listing the ranking's rows from the stand-in server's stored data. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardMainFragmentTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    /**
     * Kept so the After method can close the activity even when an assertion fails midway; it
     * stays null if no activity was built.
     */
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsTheRankingRowsOfTheUsersRanking() {
        val component = signedInApp().component
        // The token is stored after the app started: the start reads it again, as it would at launch.
        runBlocking { component.launchControllerProvider.get().refreshBetEnabled() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { screen = it }.get()
        // Setting the selected item through the view runs the navigation listener as a tap would;
        // the idle after it lets the fragment transaction commit.
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.leaderboard
        ShadowLooper.idleMainLooper()
        // The nav host's primary navigation fragment is the selected tab's fragment; each !! fails
        // the test at once if the host or the tab is missing.
        val tab = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!!
        // The pages load their rows asynchronously, so the looper runs until some page text
        // appears.
        idleMainLooperUntil { pageText(tab).isNotEmpty() }
        assertEquals("Ligue FR", tab.requireView().findViewById<TabLayout>(com.selmenix.squad.R.id.tabs)!!.getTabAt(0)!!.text)
        // A competition league's ranking is titled with the user's competition league.
        assertEquals("Silver", tab.requireView().findViewById<TabLayout>(com.selmenix.squad.R.id.tabs)!!.getTabAt(1)!!.text)
        assertTrue(pageText(tab), pageText(tab).contains("1. Alice  300\n2. Mate  180\n3. Player  120"))
    }

    /**
     * Pages are joined with the default ", " separator while views inside one page are joined with
     * nothing, so a contains check must match text as it sits within a single page.
     */
    private fun pageText(tab: Fragment): String = tab.childFragmentManager.fragments.mapNotNull { it.view }.joinToString { texts(it) }

    /**
     * Depth-first: a TextView gives its text and is not walked further because that case comes
     * first, a group gives its children's texts in child order, and any other view gives an empty
     * string.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
