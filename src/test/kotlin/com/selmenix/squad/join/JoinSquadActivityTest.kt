/*
 * Robolectric tests drive the join screen against a class-wide recording server and click its Join
 * buttons by the texts they show. Each test opens a fresh screen through openJoinScreen, which
 * clears the recorded request bodies and dismisses the opening dialog. The test then reaches a
 * squad by typing a name or through "See more". The shared helper clicks Join twice, once in the
 * list and once in the sheet drawn over it, and captures the activity the screen starts. The
 * server's error override decides that the private join is refused.
 */
package com.selmenix.squad.join

import com.selmenix.squad.R
import android.content.Intent
import com.selmenix.squad.detail.SquadDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import server.RecordingServerRule
import start.clickComposeText
import start.click
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.texts
import start.signedInAppWithUser
import start.typeText
import start.windowViews

/** The join screen (home's squads tab opens it): a squad found by its name and joined, the server's refusal shown as its sheet, a public squad joined from its sheet. */
@RunWith(RobolectricTestRunner::class)
class JoinSquadActivityTest {
    /**
     * One server serves every test in the class, so the recorded bodies carry over between tests
     * unless they are cleared.
     */
    companion object {
        @ClassRule @JvmField
        val server = RecordingServerRule(stored = true) {
            // Gives the private join operation a GraphQL error with code USER_SQUAD_BANNED, which
            // the banned test expects to see as the banned sheet. The public join operation has no
            // override here.
            arrayOf("JoinSquadWithReturnAndroid.errors" to """[{"message":"m","extensions":{"code":"USER_SQUAD_BANNED"}}]""")
        }
    }

    /**
     * Set as soon as a screen is built, so stop() can close it even when a wait or an assertion
     * fails later.
     */
    private var screen: ActivityController<JoinSquadActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        // Koin's context is global, so stopping it lets the next test start its app afresh.
        stopKoin()
    }

    /** The join screen, past its dialog about public squads. */
    private fun openJoinScreen(): JoinSquadActivity {
        // Without this clear, the count in joinLigue1FansFromItsSheet would also see public joins
        // made by earlier tests.
        server.bodies.clear()
        val activity = Robolectric.buildActivity(JoinSquadActivity::class.java, JoinSquadActivity.newIntent(signedInAppWithUser())).setup().also { screen = it }.get()
        // The dialog lives in a window of its own, so the wait looks through all windows rather
        // than the activity alone.
        idleMainLooperUntil { "OK" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "OK")
        return activity
    }

    /** Ligue 1 Fans's Join (the screen's last), then its sheet's (drawn over the screen, last again): the page the screen opens. */
    private fun joinLigue1FansFromItsSheet(activity: JoinSquadActivity): Intent {
        idleMainLooperUntil { "Ligue 1 Fans" in composeTexts(activity) }
        // The list also shows other Join buttons, so the match relies on Ligue 1 Fans's being the
        // last one in the tree.
        composeNodes(listOf(activity.window.decorView)).last { "Join" in it.texts() }.click()
        idleMainLooperUntil { "Join this squad?" in composeTexts(activity) }
        composeNodes(listOf(activity.window.decorView)).last { "Join" in it.texts() }.click()
        var started: Intent? = null
        // nextStartedActivity consumes the intent, so it is kept in started, because the lambda
        // can only return whether something was found.
        idleMainLooperUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        // Exactly one body may name both the public join operation and PS1, so a doubled join
        // request fails the test.
        assertEquals(1, server.bodies.count { "JoinPublicSquadWithReturnAndroid" in it && "PS1" in it })
        return checkNotNull(started) { "no page opened" }
    }

    @Test
    fun aPublicSquadsSheetJoinOpensThatSquadsPage() {
        val activity = openJoinScreen()
        typeText("Lig", listOf(activity.window.decorView))
        idleMainLooperUntil { "Night Owls" in composeTexts(activity) }
        val started = joinLigue1FansFromItsSheet(activity)
        // The started intent must target the squad page and carry the joined squad's id under
        // SQUAD_ID.
        assertEquals(SquadDetailActivity::class.java.name, started.component?.className)
        assertEquals("PS1", started.getStringExtra("SQUAD_ID"))
        // The sheet's question is gone once the join succeeds. The full text list is the failure
        // message.
        assertTrue(composeTexts(activity).toString(), "Join this squad?" !in composeTexts(activity))
    }

    @Test
    fun aPublicSquadsSheetJoinFromItsCategoryOpensThatSquadsPage() {
        val activity = openJoinScreen()
        // This path never types a query: the category reached through "See more" must show Ligue 1
        // Fans with the same two Join buttons.
        idleMainLooperUntil { "See more" in composeTexts(activity) }
        clickComposeText(activity, "See more")
        idleMainLooperUntil { "Squads for you" in composeTexts(activity) }
        val started = joinLigue1FansFromItsSheet(activity)
        assertEquals("PS1", started.getStringExtra("SQUAD_ID"))
    }

    @Test
    fun aJoinRefusedAsBannedShowsTheBannedFromPublicSquadsSheet() {
        val activity = openJoinScreen()
        typeText("Night", listOf(activity.window.decorView))
        // Night Owls (a private squad, the first result) joins at once with its Join.
        idleMainLooperUntil { "Night Owls" in composeTexts(activity) }
        // Clicks by the localized resource string, so the match follows the app's own text for
        // Join.
        clickComposeText(activity, activity.getString(R.string.common_join))
        val banned = activity.getString(R.string.squads_action_warning_banned_description)
        // The banned sheet can appear in another window, so the wait and the check look at all
        // windows.
        idleMainLooperUntil { banned in composeTexts(windowViews()) }
        assertTrue(composeTexts(windowViews()).toString(), banned in composeTexts(windowViews()))
    }
}
