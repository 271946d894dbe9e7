package app.jalvedor

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.challenge3.UserBet
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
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

/** A game's overview: picking an outcome, raising the stake with the keyboard's + and saving sends the bet, which the game then holds. */
@RunWith(RobolectricTestRunner::class)
class GameOverviewDialogTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer()
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun pickingAnOutcomeAndSavingPlacesTheBet() {
        val component = signedInApp().component
        runBlocking { component.userManagerProvider.get().refreshUser() }
        val games = component.gamesRepositoryProvider.get()
        games.refresh()
        idleMainLooperUntil { games.getCachedGames().any { it.id == "g-104" } }
        var dismissed = false
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        screen.get().setContent { GameOverviewDialog.show("g-104") { dismissed = true } }
        idleMainLooperUntil { "x2.40" in composeTexts(screen.get()) }

        // Nice (home): the slip gets the pick and the card its stake keyboard
        val bets = component.betsRepositoryProvider.get().bets
        pickHome(bets)
        idleMainLooperUntil { bets.value.any { it.id == "g-104" } && node { it.description() == "g-104Add" } != null }
        click(node { it.description() == "g-104Add" }!!)
        idleMainLooperUntil { bets.value.first { it.id == "g-104" }.stake > 0 }
        val stake = bets.value.first { it.id == "g-104" }.stake

        // Save, then confirm in the sheet: the bet is sent and the game holds it
        click(node { it.texts().contains("Save") && it.config.getOrNull(SemanticsActions.OnClick) == null }?.let(::clickable)!!)
        idleMainLooperUntil { nodes().count { it.texts().contains("Save") } > 1 }
        click(clickable(nodes().filter { it.texts().contains("Save") }.last()))
        idleMainLooperUntil { dismissed }
        assertEquals(1L, stake)
        assertTrue(dismissed)
        // The server's answer (stubs/server/data/updateBet.json) is the game's bet now
        assertEquals(10L, games.getCachedGames().first { it.id == "g-104" }.bet?.stake)
        closeScreen(screen)
    }

    @Test
    fun addingABonusOpensTheGamesBoosts() {
        val component = signedInApp().component
        runBlocking { component.userManagerProvider.get().refreshUser() }
        val games = component.gamesRepositoryProvider.get()
        games.refresh()
        idleMainLooperUntil { games.getCachedGames().any { it.id == "g-104" } }
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        screen.get().setContent { GameOverviewDialog.show("g-104") {} }
        idleMainLooperUntil { "x2.40" in composeTexts(screen.get()) }
        // Picked, the card shows the stake and the bonus row, which opens the game's boosts in a sheet
        pickHome(component.betsRepositoryProvider.get().bets)
        idleMainLooperUntil { node { it.texts().contains("Add a bonus") } != null }
        click(clickable(node { it.texts().contains("Add a bonus") }!!))
        idleMainLooperUntil { node { it.texts().contains("Redboosts") } != null }
        assertTrue(node { it.texts().contains("Redboosts") } != null)
        closeScreen(screen)
    }

    /** Nice (home) at 2.4. A touch before the card has taken its first layout's gestures is lost: touched again then. */
    private fun pickHome(bets: StateFlow<List<UserBet>>) {
        repeat(3) {
            if (bets.value.none { it.id == "g-104" }) {
                touch(node { it.texts().contains("x2.40") }!!)
                idleMainLooperUntil(3_000) { bets.value.any { it.id == "g-104" } }
            }
        }
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun SemanticsNode.description() = config.getOrNull(SemanticsProperties.ContentDescription)?.firstOrNull()

    /** The Compose roots of every window (the dialog's and the sheets' too). */
    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<RootForTest> {
        fun roots(view: View): List<RootForTest> = when (view) {
            is RootForTest -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
            else -> emptyList()
        }
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.flatMap { roots(it) }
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
