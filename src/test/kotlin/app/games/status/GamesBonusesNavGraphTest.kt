package app.games.status

import androidx.activity.compose.setContent
import androidx.compose.runtime.mutableStateOf
import app.leaguepoints2.BoostPurchaseComposable
import app.screens2.GamesBoostViewScreen
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.manualcomposablecalls.composable
import start.GraphHostActivity
import app.box.events.DiamondsOrigin
import app.challenge3.GameStatus
import app.challenge3.UserBet
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import rewards.Reward
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp

/** The boosts of a game, as its bonus sheet hosts GamesBonusesNavGraph: the user's boosts, and a boost opens its purchase. */
@RunWith(RobolectricTestRunner::class)
class GamesBonusesNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer()
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun boostsShowAndABoostOpensItsPurchase() {
        // The stored user (20 diamonds, no boost) with a bet of the slip on the game, without a boost
        val component = signedInApp().component
        runBlocking { component.userManagerProvider.get().refreshUser() }
        component.betsRepositoryProvider.get().mutableBets.value = listOf(UserBet("g-102", GameStatus.Home, 100, null, null))
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup()
        screen.get().setContent {
            DestinationsNavHost(navGraph = GamesBonusesNavGraph, manualComposableCallsBuilder = {
                composable(GamesBoostViewScreen) { BoostPurchaseComposable("g-102", mutableStateOf(true))(this) }
            })
        }
        idleMainLooperUntil { "Redboosts" in composeTexts(screen.get()) }
        clickComposeText(screen.get(), "Small")
        idleMainLooperUntil { "Purchase 30" in composeTexts(screen.get()) }
        // 20 diamonds for a boost of 30: the purchase asks the buy-diamonds flow for the 10 missing
        clickComposeText(screen.get(), "Purchase 30")
        val diamonds = component.purchaseStateHolderProvider.get().state
        idleMainLooperUntil { diamonds.value != null }
        assertEquals(Reward.QuantifiedReward(DiamondsOrigin.BettingFlow, 10), diamonds.value)
        closeScreen(screen)
    }
}
