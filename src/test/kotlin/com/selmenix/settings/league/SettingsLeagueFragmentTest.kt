/*
 * Opens the league page from the profile tab's settings, taps the first region row and confirms
 * the alert. It then waits until navigation leaves that page and checks that the settings page is
 * shown. The server answers the region update and an empty games list. The test ends by waiting
 * for the games fetch that the change triggers.
 */
package com.selmenix.settings.league

import android.app.AlertDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.settings.SettingsFragment
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import start.awaitGamesFetch
import start.closeScreen
import start.idleMainLooperUntil
import start.openSettingsPage
import start.startMainScreenOnTab

/** The settings' league page: a region picked and confirmed is sent to the server, and the page returns to the settings. */
@RunWith(RobolectricTestRunner::class)
class SettingsLeagueFragmentTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                "UpdateRegionAndroid" to """{"userLeague":{"id":"3"}}""",
                "RegionGamesAndroid" to """{"leagueGamesAvailable":[],"tormeFen":[]}""",
            )
        }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aConfirmedRegionIsSavedAndThePageCloses() {
        screen = startMainScreenOnTab(R.id.profile)
        val host = openSettingsPage(screen!!, com.selmenix.squad.R.id.action_settings_to_league_settings)
        // The page instance is kept so the wait below can compare against it.
        val page = host.childFragmentManager.primaryNavigationFragment!!
        val regions = page.requireView().findViewById<RecyclerView>(com.selmenix.squad.R.id.rv_countries)!!
        regions.getChildAt(0).performClick()
        // Idling lets the row's click post and show the confirmation dialog before the button is
        // looked up.
        ShadowLooper.idleMainLooper()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait compares identity, not type, so it ends as soon as any other fragment replaces
        // this page.
        idleMainLooperUntil { host.childFragmentManager.primaryNavigationFragment !== page }
        assertTrue(host.childFragmentManager.primaryNavigationFragment is SettingsFragment)
        // The change refetches the region's games: let that answer land within this test.
        awaitGamesFetch()
    }
}
