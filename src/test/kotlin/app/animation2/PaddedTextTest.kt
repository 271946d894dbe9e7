/*
 * Shows PaddedText in a bare ComponentActivity under Robolectric and reads back the texts that
 * Compose laid out. The activity controller is kept in a field so the After step can close the
 * screen and stop Koin, even when the assertion fails.
 */
package app.animation2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.text.TextStyle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.junit.After
import org.koin.core.context.stopKoin
import org.robolectric.android.controller.ActivityController
import start.closeScreen
import start.composeTexts

/** The harness: one of the app's own Compose components, shown in an activity under Robolectric. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PaddedTextTest {
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        // stopKoin clears any global Koin context, so the next test can start one again without a
        // clash.
        stopKoin()
    }

    @Test
    fun showsItsText() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screen = it }.get()
        activity.setContent { PaddedText(text = "Weekly squad", style = TextStyle()) }
        // Runs pending main-looper work so that composition has happened before the texts are
        // read.
        ShadowLooper.idleMainLooper()

        // the outline layer and the fill layer
        assertEquals(listOf("Weekly squad", "Weekly squad"), composeTexts(activity))
    }
}
