package app.gamethread

import android.content.Context
import com.selmenix.games.ui.startHomeOnGamesTab
import com.selmenix.social.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController

/** A game's thread (GameThreadScreen, which GameThreadsFeedScreen shows), opened from its card in the games tab, on the stand-in server's FeedsGetThread. */
@RunWith(RobolectricTestRunner::class)
class GameThreadTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer()
        }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun gameThreadListsItsMessages() {
        // The user is in the game-thread experiment (its variants are kept in the "experiments" preferences)
        signedInApp().getSharedPreferences("experiments", Context.MODE_PRIVATE).edit().putString("show_game_thread", "on").apply()
        val screen = startHomeOnGamesTab().also { this.screen = it }
        // Lyon - Nantes (g-102), today's first card: its thread's card, no post yet
        idleMainLooperUntil { "Be the first to comment" in composeTexts(screen.get()) }
        clickComposeText(screen.get(), "Be the first to comment")
        idleMainLooperUntil { "Lyon will win this one" in composeTexts(screen.get()) }
        assertTrue("Nantes looks sharp tonight" in composeTexts(screen.get()))
    }
}
