/*
 * Edits the stored user and stats JSON as text before the server starts, then opens the main
 * screen on the profile tab and polls its texts until the edited name, level and coins show. Two
 * tests go on into the stats share sheet, found as a grandchild fragment of the profile. Texts are
 * gathered only from shown text views, so hidden text never satisfies a check.
 */
package com.selmenix.profile

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import java.io.File
import org.robolectric.android.controller.ActivityController
import start.closeScreen
import start.idleMainLooperUntil
import start.startMainScreenOnTab

/** The profile tab shows the signed-in user's name, level and coins as the server sends them, and shares them in its stats sheet. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // Each replace matches an exact substring of the file, spacing included; if the file's
            // text differs, that replace changes nothing and the wait in openProfile times out.
            val user = File("stubs/server/data/UserMeAndroid.json").readText()
                .replace("\"name\": \"Player\"", "\"name\": \"Ana Lopez\"").replace("\"level\": 1,", "\"level\": 7,")
                .replace("\"bankroll\": \"1000\"", "\"bankroll\": \"1234\"").replace("\"avatar2d\": null", "\"avatar2d\": \"avatar.png\"")
            // The football stats, the first sport, come with no biggest victory.
            val stats = File("stubs/server/data/UserMeStatsAndroid.json").readText()
                .replace("\"biggestCoinsVictory\":450", "\"biggestCoinsVictory\":null")
            startTestServer("UserMeAndroid" to user, "UserMeStatsAndroid" to stats)
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /**
     * Depth-first over the view tree: a ViewGroup contributes only its children's texts, and a
     * TextView counts only while isShown, so gone or invisible text is skipped.
     */
    private fun texts(v: View): List<String> =
        if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.takeIf { it.isShown }?.text?.toString())

    private fun openProfile(): ProfileFragment {
        val activity = startMainScreenOnTab(R.id.profile).also { screen = it }.get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager
        var shown = emptyList<String>()
        val end = System.currentTimeMillis() + 10_000
        // Polls in 30 ms steps for up to 10 s; the primary fragment is looked up again each round
        // because it may not exist yet just after the tab opens.
        while (!shown.containsAll(listOf("Ana Lopez", "7", "1234")) && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            ShadowLooper.idleMainLooper()
            shown = host.primaryNavigationFragment?.view?.let { texts(it) }.orEmpty()
        }
        // The message is what was shown when the wait ended, to read on failure.
        assertTrue(shown.toString(), shown.containsAll(listOf("Ana Lopez", "7", "1234")))
        return host.primaryNavigationFragment as ProfileFragment
    }

    @Test
    fun profileTabShowsTheUserFromTheServer() {
        openProfile()
    }

    /** The profile tab's "see more": the share sheet of the user's stats. */
    private fun openShareSheet(): com.selmenix.profile.share.ShareStatBottomSheet {
        val profile = openProfile()
        profile.requireView().findViewById<View>(R.id.tv_see_all)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The sheet is looked for one level down, in each child fragment's own manager; single()
        // fails unless exactly one sheet is there.
        return profile.childFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .filterIsInstance<com.selmenix.profile.share.ShareStatBottomSheet>().single()
    }

    @Test
    fun seeMoreOpensTheShareSheetWithTheUsersStats() {
        val sheet = openShareSheet()
        assertTrue(texts(sheet.requireView()).toString(), "Ana Lopez" in texts(sheet.requireView()))
    }

    @Test
    fun aSportWithNoBiggestVictoryShowsABestWinOfZero() {
        val sheet = openShareSheet()
        // A lambda, so each call reads the sheet's current texts rather than a snapshot.
        val wins = { texts(sheet.requireView()).filter { it.startsWith("Best win") } }
        idleMainLooperUntil { wins().isNotEmpty() }
        // firstOrNull keeps an empty list from throwing, and its null then fails the check; the
        // server data sets the first sport's biggest victory to null, which the sheet is expected
        // to show as 0.
        assertTrue(wins().toString(), wins().firstOrNull() == "Best win: 0")
    }
}
