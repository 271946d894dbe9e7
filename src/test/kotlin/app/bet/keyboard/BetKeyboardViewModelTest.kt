package app.bet.keyboard

import app.betting2.CoefCalculator
import app.challenge3.GameStatus
import app.challenge3.UserBet
import com.selmenix.social.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The stake keyboard's maximum: the league's stake cap, and the coins that the user's other bets leave. */
@RunWith(RobolectricTestRunner::class)
class BetKeyboardViewModelTest {
    @After
    fun stop() = stopKoin()

    /** The keyboard of game [gameId], built as the main component builds it, for a user of 1000 coins with 200 on g1 and 400 on g2. */
    private fun keyboard(gameId: String): BetKeyboardViewModel {
        val app = RuntimeEnvironment.getApplication() as App
        val component = app.component
        val users = component.userManagerProvider.get()
        runBlocking { users.updateUser { it.copy(bankroll = 1000) } }
        val bets = component.betsRepositoryProvider.get()
        bets.mutableBets.value = listOf(UserBet("g1", GameStatus.Home, 200, null, null), UserBet("g2", GameStatus.Away, 400, null, null))
        return BetKeyboardViewModel(app, gameId, bets, users, component.boostTiersRepositoryProvider.get(), CoefCalculator,
            component.gamesRepositoryProvider.get(), component.clubSubscriptionManagerProvider.get())
    }

    @Test
    fun maximumIsTheLowerOfTheCapAndTheCoinsLeft() {
        val onG1 = keyboard("g1")
        val user = onG1.userManager.getUser()
        // 1000 - (600 - 200 already on g1) = 600
        assertEquals(600L, onG1.maxStakeFor(user, null))
        assertEquals(500L, onG1.maxStakeFor(user, 500))
        // a game without a bet gets only what no bet holds: 1000 - 600
        assertEquals(400L, keyboard("g3").maxStakeFor(user, null))
    }

    @Test
    fun endingTheKeyboardSavesOnlyAStakeWithinTheMaximum() {
        val model = keyboard("g1")
        model.stakeState.value = 700
        model.onEnd()
        ShadowLooper.idleMainLooper()
        assertEquals(200L, model.userBetManager.bets.value.first { it.id == "g1" }.stake)
        model.stakeState.value = 600
        model.onEnd()
        ShadowLooper.idleMainLooper()
        assertEquals(600L, model.userBetManager.bets.value.first { it.id == "g1" }.stake)
    }
}
