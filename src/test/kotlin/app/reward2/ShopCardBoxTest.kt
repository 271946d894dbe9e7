/*
 * Renders ShopCardBox for an epic RewardItem in a plain Robolectric ComponentActivity and reads
 * back the composed texts. The card must show its bonus as "+10% on results", and no text may
 * contain the image URL. The activity controller is kept in a field so the @After step can close
 * it and stop Koin even when an assertion fails.
 */
package app.reward2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.card2.RewardItem
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import start.closeScreen
import start.composeTexts

/** The shop's card box beside a reward won: an epic card's stats line. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ShopCardBoxTest {
    /**
     * Set by the test once the activity is built, and read only by stop().
     */
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun anEpicCardShowsItsBonusAndNotItsImageAddress() {
        // setup() drives the activity to the resumed state, so setContent has a window to compose
        // into.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screen = it }.get()
        val epic = RewardItem.IconReward.Epic(title = "Ligue 1", imageUrl = "https://cdn.example.com/ligue1.png", bonus = 10, serialNumber = "74", stockRemaining = 483, totalPrinted = 1000)
        activity.setContent { ShopCardBox(Modifier.height(100.dp), epic) }
        // Runs pending main-looper work so the composition has happened before any text is read.
        ShadowLooper.idleMainLooper()

        val texts = composeTexts(activity)
        // bonus = 10 must appear as "+10% on results"; the full text list is passed as the failure
        // message.
        assertTrue(texts.toString(), "+10% on results" in texts)
        assertTrue(texts.toString(), texts.none { "https://" in it })
    }
}
