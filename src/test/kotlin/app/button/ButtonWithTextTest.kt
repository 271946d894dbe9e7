package app.button

import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/** The shared buttons as a screen shows them: their text, and whether a tap reaches onClick. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ButtonWithTextTest {
    @Test
    fun enabledButtonShowsItsTextAndClicks() {
        var clicks = 0
        val root = show { ButtonWithText(text = "Join squad", onClick = { clicks++ }) }

        assertEquals(listOf("Join squad"), texts(root))
        val button = clickables(root).single()
        assertFalse(button.config.contains(SemanticsProperties.Disabled))
        button.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    @Test
    fun disabledButtonStillShowsItsTextButIsDisabled() {
        val root = show { ButtonWithText(type = ButtonType.Tertiary, enabled = false, text = "Later") }

        assertEquals(listOf("Later"), texts(root))
        assertTrue(clickables(root).single().config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun continueButtonShowsContinueAndClicks() {
        var clicks = 0
        val root = show { ContinueButton(onClick = { clicks++ }) }

        assertEquals(listOf("Continue"), texts(root))
        clickables(root).single().config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)
    }

    private fun show(content: @Composable () -> Unit): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        ShadowLooper.idleMainLooper()
        return findRoot(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode
    }

    private fun findRoot(view: View): RootForTest? = when (view) {
        is RootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun clickables(root: SemanticsNode) = all(root).filter { it.config.contains(SemanticsActions.OnClick) }

    private fun texts(root: SemanticsNode): List<String> =
        all(root).flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}
