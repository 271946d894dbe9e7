package app.games.ui

import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.game.FullScreenNavigatorHolder
import app.jalvedor.GameOverviewDialog
import app.jalvedor.fetchUserAndGames
import app.jalvedor.placeHomeBet
import com.ramcosta.composedestinations.navigation.EmptyDestinationsNavigator
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startStoredTestServer
import start.GraphHostActivity
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.startGraphHost

/** The placed bets page: empty at first, it lists the game whose bet was placed from the game's overview. */
@RunWith(RobolectricTestRunner::class)
class PlacedBetScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer()
        }
    }

    private var screen: ActivityController<GraphHostActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun placingABetShowsItAmongThePlacedBets() {
        val component = fetchUserAndGames()
        var overview by mutableStateOf(false)
        val screen = startGraphHost {
            // MainScreen's navigator, which a game card opens the game's thread with
            CompositionLocalProvider(FullScreenNavigatorHolder.localFullScreenNavigator provides EmptyDestinationsNavigator) { PlacedBetScreen() }
            if (overview) GameOverviewDialog.show("g-104") { overview = false }
        }.also { this.screen = it }
        idleMainLooperUntil { "No bet in progress" in composeTexts(screen.get()) }
        assertTrue("No bet in progress" in composeTexts(screen.get()))

        // Nice - Monaco's overview: Nice (home) at 2.4, the keyboard's +, Save and the sheet's Save
        overview = true
        placeHomeBet(component.betsRepositoryProvider.get().bets)
        idleMainLooperUntil { !overview }

        // The page lists the game's card in place of its empty state
        idleMainLooperUntil { "x2.40" in composeTexts(screen.get()) }
        assertTrue("x2.40" in composeTexts(screen.get()))
        assertTrue("No bet in progress" !in composeTexts(screen.get()))
    }
}
