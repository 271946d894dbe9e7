/*
 * Composes a single button in a fresh ComponentActivity through show, which idles the main looper
 * and then reads the semantics nodes under the decor view. The assertions use the nodes' texts and
 * the nodes that carry an OnClick action. Clicks are sent by invoking that action directly, with
 * no touch event, and a counter records each onClick call. screen keeps the activity controller so
 * that it can be closed after every test.
 */
package app.button

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import app.ui.components.ContinueButton
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import start.composeNodes
import start.texts

/** The shared buttons as a screen shows them: their text, and whether a tap reaches onClick. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ButtonWithTextTest {
    /**
     * Set by show and closed in stop, so no activity outlives its test.
     */
    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun enabledButtonShowsItsTextAndClicks() {
        // Counts the onClick calls so the test can check that one invoked action gives exactly one
        // call.
        var clicks = 0
        val root = show { ButtonWithText(text = "Join squad", onClick = { clicks++ }) }

        assertEquals(listOf("Join squad"), texts(root))
        // single() fails unless exactly one node is clickable, so the text is not a separate
        // clickable node.
        val button = clickables(root).single()
        assertFalse(button.config.contains(SemanticsProperties.Disabled))
        // The action of an enabled button is not null, hence the !!.
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonStillShowsItsTextButIsDisabled() {
        // No onClick is passed here.
        val root = show { ButtonWithText(type = ButtonType.Tertiary, enabled = false, text = "Later") }

        assertEquals(listOf("Later"), texts(root))
        // The disabled button still exposes an OnClick action (the filter finds exactly one node),
        // and it also carries Disabled.
        assertTrue(clickables(root).single().config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun continueButtonShowsContinueAndClicks() {
        var clicks = 0
        // "Continue" is never passed in, so ContinueButton supplies its own text.
        val root = show { ContinueButton(onClick = { clicks++ }) }

        assertEquals(listOf("Continue"), texts(root))
        clickables(root).single().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    /** The semantics nodes of [content], shown in an activity. */
    private fun show(content: @Composable () -> Unit): List<SemanticsNode> {
        // setup() brings the activity up to resumed before the content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().also { screen = it }.get()
        activity.setContent(content = content)
        // Lets composition run, so the semantics nodes exist before they are read.
        ShadowLooper.idleMainLooper()
        return composeNodes(listOf(activity.window.decorView))
    }

    private fun clickables(nodes: List<SemanticsNode>) = nodes.filter { it.config.contains(SemanticsActions.OnClick) }

    private fun texts(nodes: List<SemanticsNode>): List<String> = nodes.flatMap { it.texts() }
}
