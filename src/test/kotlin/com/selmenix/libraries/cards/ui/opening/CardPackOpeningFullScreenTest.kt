package com.selmenix.libraries.cards.ui.opening

import android.content.Intent
import app.card2.RewardItem
import com.selmenix.libraries.navigation.domain.RewardsUiState
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil

/** An unlocked leaderboard gift opens the pack screen with the title it was given; skipping the cards leads to the recap, whose Collect closes it. */
@RunWith(RobolectricTestRunner::class)
class CardPackOpeningFullScreenTest {
    companion object {
        // Collect refreshes the user's rewards (UserMeRefreshRewardsAndroid); a server without its data answers an error.
        @ClassRule @JvmField
        val server = ServerRule { startTestServer() }
    }

    private var screen: ActivityController<CardPackOpeningFullScreen>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsThePackUntilCollected() {
        // The cards animate without end: frames run only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val state = RewardsUiState(listOf(RewardItem.WeltaVik(rewardQuantity = 5)), "Cup rewards")
        val intent = Intent(app, CardPackOpeningFullScreen::class.java).putExtra("OpeningPackCardsUiState", state)
        screen = Robolectric.buildActivity(CardPackOpeningFullScreen::class.java, intent).setup()
        val activity = screen!!.get()
        idleMainLooperUntil { composeTexts(activity).any { it.equals("Cup rewards", ignoreCase = true) } }
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).any { it.equals("Cup rewards", ignoreCase = true) })

        clickComposeText(activity, "Skip")
        idleMainLooperUntil { "Tap to continue" in composeTexts(activity) }
        clickComposeText(activity, "Skip")
        idleMainLooperUntil { "Collect" in composeTexts(activity) }
        clickComposeText(activity, "Collect")
        idleMainLooperUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)
    }
}
