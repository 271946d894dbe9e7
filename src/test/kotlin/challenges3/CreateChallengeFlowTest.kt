package challenges3

import androidx.compose.ui.semantics.SemanticsActions
import com.selmenix.social.ui.MainActivity
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import start.click
import start.clickComposeText
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeHome
import start.texts
import start.windowViews
import start.startStoredServer

/** The challenges tab's private page, as HomeContent joins it: its Create button opens the creation sheet; a competition picked, Next shows the date step for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CreateChallengeFlowTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun createRunsFromTheCompetitionToTheDateStep() {
        val activity = startComposeHome().also { screen = it }.get()
        // The private page's button shows before its challenges load, and is drawn again then.
        for ((shown, text) in listOf(activity.getString(R.string.challenges_tab_title) to activity.getString(R.string.challenges_tab_title),
            "Private" to "Private", "Friends Cup" to "Create", "Ligue 1" to "Ligue 1")) {
            idleMainLooperUntil { composeTexts(windowViews()).containsAll(listOf(shown, text)) }
            clickComposeText(windowViews(), text)
        }
        // Next can be clicked once the competition is picked.
        fun next() = composeNodes().firstOrNull { "Next" in it.texts() && SemanticsActions.OnClick in it.config }
        idleMainLooperUntil { next() != null }
        next()!!.click()
        // The date step: its title and the picked competition's header.
        val dateStep = listOf("When does it take place?", "Ligue 1", "Start date")
        idleMainLooperUntil { composeTexts(windowViews()).containsAll(dateStep) }
        assertTrue(composeTexts(windowViews()).toString(), composeTexts(windowViews()).containsAll(dateStep))
    }
}
