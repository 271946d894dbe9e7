package app.games.ui

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.game.FullScreenNavigatorHolder
import app.jalvedor.GameOverviewDialog
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startStoredTestServer
import start.GraphHostActivity
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.windowViews

/** The placed bets page: empty at first, it lists the game whose bet was placed from the game's overview. */
@RunWith(RobolectricTestRunner::class)
class PlacedBetScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer()
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun placingABetShowsItAmongThePlacedBets() {
        val component = signedInApp().component
        runBlocking { component.userManagerProvider.get().refreshUser() }
        val games = component.gamesRepositoryProvider.get()
        games.refresh()
        idleMainLooperUntil { games.getCachedGames().any { it.id == "g-104" } }
        var overview by mutableStateOf(false)
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        screen.get().setContent {
            // MainScreen's navigator, which a game card opens the game's thread with
            CompositionLocalProvider(FullScreenNavigatorHolder.localFullScreenNavigator provides EmptyDestinationsNavigator) { PlacedBetScreen() }
            if (overview) GameOverviewDialog.show("g-104") { overview = false }
        }
        idleMainLooperUntil { "No bet in progress" in composeTexts(screen.get()) }
        assertTrue("No bet in progress" in composeTexts(screen.get()))

        // Nice - Monaco's overview: Nice (home) at 2.4, the keyboard's +, Save and the sheet's Save
        overview = true
        idleMainLooperUntil { node { it.texts().contains("x2.40") } != null }
        val bets = component.betsRepositoryProvider.get().bets
        repeat(3) {
            if (bets.value.none { it.id == "g-104" }) {
                touch(node { it.texts().contains("x2.40") }!!)
                idleMainLooperUntil(3_000) { bets.value.any { it.id == "g-104" } }
            }
        }
        idleMainLooperUntil { node { it.description() == "g-104Add" } != null }
        click(node { it.description() == "g-104Add" }!!)
        idleMainLooperUntil { bets.value.first { it.id == "g-104" }.stake > 0 }
        click(clickable(node { it.texts().contains("Save") && it.config.getOrNull(SemanticsActions.OnClick) == null }!!))
        idleMainLooperUntil { nodes().count { it.texts().contains("Save") } > 1 }
        click(clickable(nodes().last { it.texts().contains("Save") }))
        idleMainLooperUntil { !overview }

        // The page lists the game's card in place of its empty state
        idleMainLooperUntil { "x2.40" in composeTexts(screen.get()) }
        assertTrue("x2.40" in composeTexts(screen.get()))
        assertTrue("No bet in progress" !in composeTexts(screen.get()))
        closeScreen(screen)
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    private fun roots(): List<RootForTest> {
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is android.view.ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        return windowViews().flatMap { roots(it) }
    }

    private fun nodes(): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return roots().flatMap { all(it.apply { measureAndLayoutForTest() }.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun node(match: (SemanticsNode) -> Boolean): SemanticsNode? = nodes().firstOrNull(match)

    private fun clickable(node: SemanticsNode): SemanticsNode {
        var n: SemanticsNode? = node
        while (n != null && SemanticsActions.OnClick !in n.config) n = n.parent
        return n!!
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** A finger down and up on the middle of [node], for the cards that read gestures. */
    private fun touch(node: SemanticsNode) {
        val view = roots().first { root -> root.semanticsOwner.unmergedRootSemanticsNode.let { r -> generateSequence(node) { it.parent }.any { it.id == r.id } } } as View
        val center = node.boundsInRoot.center
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, center.x, center.y, 0))
        idleMainLooperUntil(300) { false }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, center.x, center.y, 0))
        idleMainLooperUntil(300) { false }
    }
}
