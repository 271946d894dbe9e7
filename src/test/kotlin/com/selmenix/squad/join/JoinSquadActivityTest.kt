package com.selmenix.squad.join

import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInAppWithUser
import start.typeText
import start.windowViews

/** The join screen (home's squads tab opens it): a squad found by its name and joined, the server's refusal shown as its sheet. */
@RunWith(RobolectricTestRunner::class)
class JoinSquadActivityTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer("JoinSquadWithReturnAndroid.errors" to """[{"message":"m","extensions":{"code":"USER_SQUAD_BANNED"}}]""")
        }
    }

    private var screen: ActivityController<JoinSquadActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aJoinRefusedAsBannedShowsTheBannedFromPublicSquadsSheet() {
        val app = signedInAppWithUser()
        val activity = Robolectric.buildActivity(JoinSquadActivity::class.java, JoinSquadActivity.newIntent(app)).setup().also { screen = it }.get()
        idleMainLooperUntil { "OK" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "OK")
        typeText("Night", listOf(activity.window.decorView))
        // Night Owls (a private squad, the first result) joins at once with its Join.
        idleMainLooperUntil { "Night Owls" in composeTexts(activity) }
        clickComposeText(activity, app.getString(R.string.common_join))
        val banned = app.getString(R.string.squads_action_warning_banned_description)
        idleMainLooperUntil { banned in composeTexts(windowViews()) }
        assertTrue(composeTexts(windowViews()).toString(), banned in composeTexts(windowViews()))
    }
}
