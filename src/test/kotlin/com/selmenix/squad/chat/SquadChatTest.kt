package com.selmenix.squad.chat

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.children
import com.selmenix.social.App
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.squad.detail.SquadEmptyView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import pubnub.PubNubServer
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.typeText

/** The squad detail's Chat page: a message typed in the chat's input and sent is published and listed. */
@RunWith(RobolectricTestRunner::class)
class SquadChatTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    private val chat = PubNubServer()
    private var app: App? = null
    private var screen: ActivityController<SquadDetailActivity>? = null

    @Before
    fun startChat() {
        chat.start()
    }

    @After
    fun stop() {
        closeScreen(screen)
        app?.component?.squadsManager?.get()?.pubnub?.destroy()
        stopKoin()
        chat.shutdown()
    }

    @Test
    fun aSentMessageIsListedInTheChat() {
        ShadowChoreographer.setPaused(true)
        val app = signedInApp().also { app = it }
        runBlocking { app.component.squadsRepositoryProvider.get().refreshSquads() }
        val activity = Robolectric.buildActivity(SquadDetailActivity::class.java, SquadDetailActivity.newIntent(app, "SQ1", null))
            .setup().also { screen = it }.get()
        fun input() = composeNodes(listOf(activity.window.decorView)).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The stand-in's history (empty) is in once the chat's empty view shows in place of the placeholders.
        fun emptyChat(view: View): Boolean = view is SquadEmptyView || view is ViewGroup && view.children.any { emptyChat(it) }
        idleMainLooperUntil { emptyChat(activity.window.decorView) && input() != null }
        typeText("Good luck tonight", listOf(activity.window.decorView))
        idleMainLooperUntil { "Send" in composeTexts(activity) }
        clickComposeText(activity, "Send")
        idleMainLooperUntil { composeTexts(activity).any { "Good luck tonight" in it } && "Send" !in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).any { "Good luck tonight" in it })
    }
}
