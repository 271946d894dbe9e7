package challenges3

import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.challenge.ui.CreateChallengeStep
import callbacks2.KeyAction
import callbacks2.PairAction
import callbacks2.Ping
import callbacks2.Signal
import callbacks2.Tick
import app.navigation.animated.hiltNavigationEngine
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.rememberNavHostEngine
import com.ramcosta.composedestinations.navigation.dependency
import com.selmenix.featues.dranovio.core.ui.create.CreateChallengeViewModel
import com.selmenix.featues.dranovio.core.ui.create.pages.competitions.ChallengeCompetitionsViewModel
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.windowViews
import start.startStoredServer

/** The private challenges' Create button opens the creation sheet; a competition picked, Next shows the date step for it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class CreateChallengeFlowTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredServer() }
    }

    private var screen: ActivityController<GraphHostActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun createRunsFromTheCompetitionToTheDateStep() {
        ShadowChoreographer.setPaused(true)
        signedInApp()
        val activity = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { screen = it }.get()
        var navController: NavHostController? = null
        activity.setContent {
            DestinationsNavHost(navGraph = ChallengesNavGraph, engine = hiltNavigationEngine(rememberNavHostEngine()), navController = rememberNavController().also { navController = it }, dependenciesContainerBuilder = {
                dependency(Ping {})
                dependency(Signal {})
                dependency(PairAction { _, _ -> })
                dependency(KeyAction {})
                dependency(Tick {})
            })
        }
        // The tabs show from the first frame: the private tab is picked once the public page has loaded.
        idleMainLooperUntil { composeTexts(activity).containsAll(listOf("Private", "Challenge Cup")) }
        clickComposeText(activity, "Private")
        // The private page's button shows before its challenges load, and is drawn again then.
        idleMainLooperUntil { composeTexts(activity).containsAll(listOf("Friends Cup", "Create")) }
        clickComposeText(activity, "Create")
        val store = navController!!.currentBackStackEntry!!.viewModelStore
        fun <T> model(type: Class<T>) = store.keys().mapNotNull { store[it] }.filterIsInstance(type).firstOrNull()
        idleMainLooperUntil { model(ChallengeCompetitionsViewModel::class.java)?.uiStateFlow?.value.orEmpty().any { it.title == "Ligue 1" } }
        val ligue1 = model(ChallengeCompetitionsViewModel::class.java)!!.uiStateFlow.value.first { it.title == "Ligue 1" }
        model(ChallengeCompetitionsViewModel::class.java)!!.onCompetitionClick(ligue1.metadata.itemId)
        val sheet = model(CreateChallengeViewModel::class.java)!!
        idleMainLooperUntil { sheet.uiStateFlow.value.header.isNextEnabled }
        sheet.onNextClick()
        // The date step: its title and the picked competition's header.
        val dateStep = listOf("When does it take place?", "Ligue 1", "Start date")
        idleMainLooperUntil { sheet.uiStateFlow.value.currentPage == CreateChallengeStep.DATES && composeTexts(windowViews()).containsAll(dateStep) }
        assertTrue(composeTexts(windowViews()).toString(), composeTexts(windowViews()).containsAll(dateStep))
    }
}
