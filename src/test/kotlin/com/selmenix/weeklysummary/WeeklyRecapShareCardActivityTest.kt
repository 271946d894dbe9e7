/*
 * Opens the week's share card for ranking r-1 of type Region against a test server. That server
 * returns the stored user and one archived row for that ranking, with rank 4. The test first
 * clears FileProvider's per-JVM cache and refreshes the launch controller. It then waits for the
 * stat view to show the rank, taps the share button and checks the chooser's inner text. texts()
 * walks the views depth-first and collects every TextView's text.
 */
package com.selmenix.weeklysummary

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.selmenix.squad.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.ServerRule
import server.startTestServer
import server.storedData
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController
import start.closeScreen
import androidx.core.content.FileProvider

/** The week's share card: once the user's row of the ranking is loaded, Share opens the share sheet with the card. */
@RunWith(RobolectricTestRunner::class)
class WeeklyRecapShareCardActivityTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                *storedData("UserMeAndroid"),
                "RankingArchiveAndroid" to """{"userRankingsArchive":[{"rankingType":"Region","rankingId":"r-1","coins":null,"rank":4,"betsWon":7,"betsLost":3,"points":250,
                    "user":{"__typename":"User","publicId":"u-0001","name":"P","avatar2d":null,"telsaTo":false,"avatarFrame":"DEFAULT","clubSubscription":null}}]}""",
            )
        }
    }

    /**
     * A star type because the controller only needs to be closed, whatever activity it holds.
     */
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun shareOpensTheShareSheetWithTheCard() {
        // FileProvider keeps each authority's folders for the JVM, and each test has folders of its own: an earlier test's would refuse this one's card.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        val component = signedInApp().component
        // Runs to completion before the activity is built, so the screen starts after the launch
        // controller's refresh.
        runBlocking { component.launchControllerProvider.get().refreshBetEnabled() }
        // The id and type match the rankingId and rankingType of the server's row.
        val intent = WeeklyRecapShareCardActivity.createIntent(RuntimeEnvironment.getApplication(), "r-1", "Region")
        val activity = Robolectric.buildActivity(WeeklyRecapShareCardActivity::class.java, intent).setup().also { screen = it }.get()
        // The card shows the user's row (rank 4, not the top player's 1) once loaded.
        idleMainLooperUntil { "4" in texts(activity.findViewById(R.id.stat_view)!!) }
        activity.findViewById<View>(R.id.generic_button)!!.performClick()
        // peekNextStartedActivity waits without consuming, and the next line takes the intent.
        idleMainLooperUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val shared = shadowOf(activity).nextStartedActivity!!
        // The share goes through the chooser, and the text sits on the intent wrapped under
        // EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, shared.action)
        // The number after "#" is the row's rank, 4.
        assertEquals("I finished #4 this week!", shared.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * Hidden views are included, and any view that is not a TextView or a ViewGroup adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
