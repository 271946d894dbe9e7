package tutorial

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import org.junit.After
import org.koin.core.context.stopKoin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.texts
import start.touch

/** The tutorial's six pages each show their title, text and button; the tutorial runs through them (each page's bar fills, then the next shows) and ends after the last. */
@RunWith(RobolectricTestRunner::class)
class TutorialScreenTest {
    private var screen: ActivityController<ComponentActivity>? = null

    @After
    fun close() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsItsPagesThenEnds() {
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen!!.get()
        fun text(key: String) = activity.getString(activity.resources.getIdentifier(key, "string", activity.packageName))
        assertEquals(6, tutorialSteps.size)
        // Each page shows its title, text and button.
        for (step in tutorialSteps) {
            val page = with(step.state) { listOf(text(titleKey), text(descriptionKey), text(buttonTextKey)) }
            activity.setContent { TutorialContent(state = step.state, onButtonClick = {}) }
            var texts = emptyList<String>()
            idleMainLooperUntil { texts = composeTexts(activity); texts == page }
            assertEquals(page, texts)
        }

        var finished = 0
        activity.setContent { TutorialScreen(onFinish = { finished++ }) }
        idleMainLooperUntil { finished > 0 }
        assertEquals(1, finished)
        assertTrue(text("tutorial_step_6_title") in composeTexts(activity))
    }

    /** A page's button, tapped, then tapped again after its page was drawn again with a new click, runs the new click. */
    @Test
    fun theButtonRunsTheLatestClick() {
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen!!.get()
        val state = tutorialSteps[0].state
        val button = activity.getString(activity.resources.getIdentifier(state.buttonTextKey, "string", activity.packageName))
        val page = mutableStateOf(1)
        val clicked = mutableListOf<Int>()
        activity.setContent { val shown = page.value; TutorialContent(state = state, onButtonClick = { clicked += shown }) }
        idleMainLooperUntil { composeNodes().any { button in it.texts() && !it.boundsInRoot.isEmpty } }
        touch(composeNodes().first { button in it.texts() })
        page.value = 2
        idleMainLooperUntil(300) { false }
        touch(composeNodes().first { button in it.texts() })
        assertEquals(listOf(1, 2), clicked)
    }
}
