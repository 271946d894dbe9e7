package com.evrobex.selmenix.shop.ui.zalnoNia

import android.view.View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import start.closeScreen
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File

/** Tapping an unlocked day of the weekly reward screen claims it on the server; the user's days and diamonds follow. */
@RunWith(RobolectricTestRunner::class)
class WeeklyRewardActivityTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startTestServer(
                "UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText()
                    .replace("\"weekDiamondDaysUnlocked\": 0", "\"weekDiamondDaysUnlocked\": 2"),
                "UnlockWeeklyDiamondsAndroid" to """{"userWeekDiamondsUnlock":1}""",
                "UserDiamondsAndroid" to """{"userMe":{"diamonds":70,"weekDiamondDays":1,"weekDiamondDaysUnlocked":2}}""",
            )
        }
    }

    private var screen: ActivityController<WeeklyRewardActivity>? = null

    /** Closes the screen, which also lets the paused choreographer run again for the tests after this one. */
    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun tappingAnUnlockedDayClaimsIt() {
        // The gem animations loop: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        val user = app.component.userManagerProvider.get()
        screen = Robolectric.buildActivity(WeeklyRewardActivity::class.java, WeeklyRewardActivity.createIntent(app)).setup()
        val activity = screen!!.get()
        idleMainLooperUntil { activity.viewModel.rewardsLiveData.value != null }
        // A cold start shows the fetched user's diamonds, not the placeholder's 0.
        assertEquals("20", activity.findViewById<android.widget.TextView>(com.selmenix.squad.R.id.tv_diamonds)!!.text.toString())
        activity.findViewById<View>(com.selmenix.squad.R.id.day1)!!.performClick()
        idleMainLooperUntil { user.getUser().weekDiamondDays == 1 }
        assertEquals(1 to 70, user.getUser().weekDiamondDays to user.getUser().diamonds)
    }
}
