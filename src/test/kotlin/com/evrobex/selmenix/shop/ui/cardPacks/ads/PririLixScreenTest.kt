/*
 * Hosts PririLixContent on its own inside a WeeklyRewardActivity started on a signed-in app, with
 * a server seeded from the stored user and rewarded-ads data. The test waits for the pack row's
 * texts and taps its watch button. It then gives the onRewards callback a bounded wait and checks
 * that the callback never delivered anything and that the button is still offered. The controller
 * is kept in a field so that the @After step closes it and stops Koin even when an assertion
 * fails.
 */
package com.evrobex.selmenix.shop.ui.cardPacks.ads

import androidx.activity.compose.setContent
import com.evrobex.selmenix.shop.ui.zalnoNia.WeeklyRewardActivity
import com.selmenix.libraries.navigation.domain.RewardsUiState
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import server.storedData
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController

/** The shop's daily card pack: it shows the server's pack, and its ad path ends without a pack, as the ad stand-in never has an ad. */
@RunWith(RobolectricTestRunner::class)
class PririLixScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                *storedData("UserMeAndroid", "RewardedAds"),
            )
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun dailyPackShowsAndItsAdIsNeverShown() {
        // With the choreographer paused, frame callbacks do not run on their own, so looping
        // animations cannot keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        // A Hilt activity of the app hosts the shop's pack row, as the shop screen would.
        val screen = Robolectric.buildActivity(WeeklyRewardActivity::class.java, WeeklyRewardActivity.createIntent(app)).setup().also { this.screen = it }
        // Stays null unless onRewards hands over a non-null state.
        var rewards: RewardsUiState? = null
        // setContent replaces whatever the activity set up with the pack row alone.
        screen.get().setContent { PririLixContent(onRewards = { rewards = it }) }
        idleMainLooperUntil { "Daily card pack" in composeTexts(screen.get()) && "Watch  " in composeTexts(screen.get()) }
        assertTrue(composeTexts(screen.get()).toString(), "Watch an ad, get a free pack" in composeTexts(screen.get()))

        clickComposeText(screen.get(), "Watch  ")
        // The condition is expected to stay false, so this wait normally runs out its full 2,000
        // ms instead of ending early.
        idleMainLooperUntil(2_000) { rewards != null }
        assertNull(rewards)
        // The button is still there after the wait, so the row went back to offering the ad.
        assertTrue(composeTexts(screen.get()).toString(), "Watch  " in composeTexts(screen.get()))
    }
}
