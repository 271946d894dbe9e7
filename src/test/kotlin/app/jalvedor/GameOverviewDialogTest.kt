package app.jalvedor

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import kotlinx.coroutines.runBlocking
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startStoredTestServer
import start.GraphHostActivity
import start.click
import start.closeScreen
import start.composeNodes
import start.description
import start.idleMainLooperUntil
import start.texts
import start.startGraphHost

/** A game's overview (its Save through the app: GamesTabEditBetTest): the league's cap on a stake, and its bonus row's boosts. */
@RunWith(RobolectricTestRunner::class)
class GameOverviewDialogTest {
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
    fun theLeagueCapHoldsTheStakeAndSaysSo() {
        val component = fetchUserAndGames()
        // The user's league (Silver) caps a stake at 1 coin
        runBlocking { component.userManagerProvider.get().updateUser { it.copy(periodCompetitionLeague = it.periodCompetitionLeague?.run { copy(league = league.copy(maxNorneFenCoins = 1)) }) } }
        // Rennes' overview (g-103) was open before Nice's
        var id by mutableStateOf("g-103")
        screen = startGraphHost { GameOverviewDialog.show(id) {} }
        idleMainLooperUntil { composeNodes().any { "x2.10" in it.texts() } }
        id = "g-104"
        val bets = component.betsRepositoryProvider.get().bets
        pickHome(bets)
        // + gives the 1 coin; the next + is held at the cap, and the dialog tells the cap
        val cap = "Max stake in Silver League: 1 coins"
        idleMainLooperUntil { composeNodes().any { it.description() == "g-104Add" } }
        composeNodes().first { it.description() == "g-104Add" }.click()
        idleMainLooperUntil { bets.value.first { it.id == "g-104" }.stake == 1L }
        composeNodes().first { it.description() == "g-104Add" }.click()
        idleMainLooperUntil { composeNodes().any { cap in it.texts() } }
        assertTrue(composeNodes().any { cap in it.texts() })
        assertEquals(1L, bets.value.first { it.id == "g-104" }.stake)
        // Once it has gone, Rennes' overview does not tell it again
        idleMainLooperUntil { composeNodes().none { cap in it.texts() } }
        id = "g-103"
        idleMainLooperUntil(500) { composeNodes().any { cap in it.texts() } }
        assertTrue(composeNodes().none { cap in it.texts() })
    }

    @Test
    fun addingABonusOpensTheGamesBoosts() {
        val component = fetchUserAndGames()
        screen = startGraphHost { GameOverviewDialog.show("g-104") {} }
        // Picked, the card shows the stake and the bonus row, which opens the game's boosts in a sheet
        pickHome(component.betsRepositoryProvider.get().bets)
        idleMainLooperUntil { composeNodes().any { "Add a bonus" in it.texts() } }
        composeNodes().first { "Add a bonus" in it.texts() }.click()
        idleMainLooperUntil { composeNodes().any { "Redboosts" in it.texts() } && composeNodes().any { "Continue" in it.texts() } }
        assertTrue(composeNodes().any { "Redboosts" in it.texts() })
        // The boosts' Continue dismisses the sheet
        composeNodes().first { "Continue" in it.texts() }.click()
        idleMainLooperUntil { composeNodes().none { "Redboosts" in it.texts() } }
        assertTrue(composeNodes().none { "Redboosts" in it.texts() })
    }
}
