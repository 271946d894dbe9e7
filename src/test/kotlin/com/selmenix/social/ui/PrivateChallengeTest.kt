package com.selmenix.social.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.lifecycle.ProcessLifecycleOwner
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.RecordingServerRule
import start.click
import start.clickComposeText
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.startComposeHome
import start.texts
import start.windowViews
import java.io.File
import java.util.Collections

/** A private challenge's details on the Compose main screen, opened from the bottom bar's challenges tab as HomeContent joins it, or from home's invitation sheet. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class PrivateChallengeTest {
    companion object {
        @ClassRule @JvmField
        val server = RecordingServerRule(stored = true)
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** Home, then the challenges tab's private challenges: the Friends Cup's page. */
    private fun openFriendsCup(): MainActivity {
        val activity = startComposeHome().also { screen = it }.get()
        for (text in listOf(activity.getString(R.string.challenges_tab_title), "Private", "Friends Cup")) {
            idleMainLooperUntil { text in composeTexts(activity) }
            clickComposeText(activity, text)
        }
        return activity
    }

    @Test
    fun aPrivateChallengesDetailsRankItsMembersOnce() {
        val activity = openFriendsCup()
        // GetDranoVioUserRankings' rows in rank order; the list asks for its next page once its last row shows, and
        // that page adds no one.
        val rows = listOf("Alice", "300 pts", "Mate", "180 pts", "Player", "120 pts")
        idleMainLooperUntil { Collections.indexOfSubList(composeTexts(activity), rows) >= 0 && server.bodies.any { "\"pageCount\":50" in it } }
        idleMainLooperUntil(1_000) { false }
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), Collections.indexOfSubList(texts, rows) >= 0)
        assertEquals(texts.toString(), 1, texts.count { it == "Alice" })
    }

    /** Home's invitation sheet (GetDranoVioReceivedInvitations: Office Cup, p-2), accepted: that challenge's page with its ranking. */
    @Test
    fun anAcceptedInvitationOpensThatChallengesPage() {
        // The app is in front (Robolectric runs no manifest provider, so ProcessLifecycleOwner reports nothing).
        signedInApp().component.appLifecycleObserverProvider.get().onResume(ProcessLifecycleOwner.get())
        val activity = startComposeHome().also { screen = it }.get()
        val accept = activity.getString(R.string.common_accept)
        idleMainLooperUntil { accept in composeTexts(windowViews()) }
        clickComposeText(windowViews(), accept)
        val page = listOf("Office Cup", "Alice", "300 pts")
        idleMainLooperUntil { Collections.indexOfSubList(composeTexts(activity), page) >= 0 }
        assertTrue(composeTexts(activity).toString(), Collections.indexOfSubList(composeTexts(activity), page) >= 0)
    }

    /** Leaving from the challenge's settings, refused by the server (LeaveDranoVio's error): the sheet's leave button shows its label again, not a lasting spinner. */
    @Test
    fun aRefusedLeaveEndsItsLoading() {
        val activity = openFriendsCup()
        // The settings icon: the header's untitled button on the right.
        idleMainLooperUntil { composeTexts(activity).let { "Alice" in it && "Private" !in it } }
        composeNodes(listOf(activity.window.decorView)).filter { SemanticsActions.OnClick in it.config && it.children.isEmpty() }.maxBy { it.boundsInRoot.left }.click()
        idleMainLooperUntil { "Leave challenge" in composeTexts(activity) }
        clickComposeText(activity, "Leave challenge")
        // The sheet's title and its leave button share the text.
        val leave = activity.getString(R.string.private_challenges_leave_title)
        idleMainLooperUntil { composeTexts(windowViews()).count { it == leave } == 2 }
        val refusal = File(server.data, "LeaveDranoVio.errors.json")
        try {
            refusal.writeText("""[{"message":"refused"}]""")
            composeNodes().last { leave in it.texts() }.click()
            idleMainLooperUntil { server.bodies.any { "\"operationName\":\"LeaveDranoVio\"" in it } }
            idleMainLooperUntil(1_000) { false }
            assertEquals(composeTexts(windowViews()).toString(), 2, composeTexts(windowViews()).count { it == leave })
        } finally {
            refusal.delete()
        }
    }
}
