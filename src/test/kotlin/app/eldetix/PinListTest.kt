/*
 * Renders PinList inside a GraphHostActivity under Robolectric, with a test server started once
 * for the class from every file in "stubs/server/data". The test pauses the choreographer and sets
 * the composable content. It idles the main looper until the texts appear, reads them, then clicks
 * "FREE" and waits for the callback counter. After each test the activity is closed and Koin
 * stopped, so the next test starts from a fresh graph.
 */
package app.eldetix

import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import ui.models.GamesPinTimerUi
import ui.models.PinState
import java.io.File

/** The games header's left pins: the free coins pin, the club offer's countdown; a tap on the coins pin reaches its callback. */
@RunWith(RobolectricTestRunner::class)
class PinListTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startTestServer(*File("stubs/server/data").listFiles()!!.map { it.nameWithoutExtension to it.readText() }.toTypedArray()) }
    }

    private var screen: ActivityController<GraphHostActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsThePinsAndOpensTheCoinsPin() {
        // With the choreographer paused, frames run only when the looper is idled, so the test
        // drives composition through idleMainLooperUntil.
        ShadowChoreographer.setPaused(true)
        val activity = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { screen = it }.get()
        var coinsClicks = 0
        // Two coins pins are given, the Available one with 50 coins and a Timer; the assertion
        // expects only the first to show.
        val pins = listOf(
            PinState.ClubDiscount(GamesPinTimerUi("02:15", BorderStroke(1.dp, Color.White), Color.Black)),
            PinState.Status2.Available(coins = 50, isLoading = false),
            PinState.Status2.Timer("10:00"),
        )
        activity.setContent { PinList(pins = pins, onBralaNoClick = {}, onBundleClick = {}, onEldeTixClick = { coinsClicks++ }) }
        // Waits for the club offer's timer, the text the test expects after the others, before
        // reading.
        idleMainLooperUntil { "02:15" in composeTexts(activity) }
        val texts = composeTexts(activity)
        // Only the first coins pin shows; the club offer's timer comes after it.
        assertTrue(texts.toString(), texts.containsAll(listOf("FREE", "50", "OFFER", "02:15")) && "10:00" !in texts)
        clickComposeText(activity, "FREE")
        // The click is handled on the main looper, so the count is read only after idling.
        idleMainLooperUntil { coinsClicks > 0 }
        assertEquals(1, coinsClicks)
    }
}
