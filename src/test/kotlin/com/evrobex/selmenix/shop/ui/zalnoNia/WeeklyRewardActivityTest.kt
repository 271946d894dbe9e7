package com.evrobex.selmenix.shop.ui.zalnoNia

import android.os.Looper
import android.view.View
import com.selmenix.social.App
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import server.GameServer
import server.startTestServer
import server.stopTestServer
import java.io.File
import java.time.Duration

/** Tapping an unlocked day of the weekly reward screen claims it on the server; the user's days and diamonds follow. */
@RunWith(RobolectricTestRunner::class)
class WeeklyRewardActivityTest {
    companion object {
        private var server: GameServer? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = startTestServer(
                "UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText()
                    .replace("\"weekDiamondDaysUnlocked\": 0", "\"weekDiamondDaysUnlocked\": 2"),
                "UnlockWeeklyDiamondsAndroid" to """{"userWeekDiamondsUnlock":1}""",
                "UserDiamondsAndroid" to """{"userMe":{"diamonds":70,"weekDiamondDays":1,"weekDiamondDaysUnlocked":2}}""",
            )
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = stopTestServer(server)
    }

    @After
    fun stop() = stopKoin()

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(30)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
    }

    @Test
    fun tappingAnUnlockedDayClaimsIt() {
        // The gem animations loop: frames run only as the clock is advanced.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication() as App
        app.component.sharedPrefsProvider.get().setUserToken("stored-token")
        val user = app.component.userManagerProvider.get()
        val activity = Robolectric.buildActivity(WeeklyRewardActivity::class.java, WeeklyRewardActivity.createIntent(app)).setup().get()
        idleUntil { activity.viewModel.rewardsLiveData.value != null }
        activity.findViewById<View>(com.selmenix.squad.R.id.day1)!!.performClick()
        idleUntil { user.getUser().weekDiamondDays == 1 }
        assertEquals(1 to 70, user.getUser().weekDiamondDays to user.getUser().diamonds)
    }
}
