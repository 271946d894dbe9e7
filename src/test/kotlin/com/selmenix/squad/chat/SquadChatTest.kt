/*
 * Opens SquadDetailActivity for squad SQ1 with a local PubNubServer as the chat backend, then
 * sends messages through the Compose input and deletes one through PubNub's HTTP API. The chat
 * server starts before each test. stop closes the screen, destroys the app's squads manager pubnub
 * client, stops Koin and only then shuts the server down, so no client outlives it. openChat and
 * send each end by polling until the screen shows what the next step needs, so tests chain them
 * without extra waits.
 */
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
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertFalse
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
import squad3.chatId
import start.clickComposeText
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.typeText

/** The squad detail's Chat page: a message typed in the chat's input and sent is published and listed; a deleted one leaves the chat. */
@RunWith(RobolectricTestRunner::class)
class SquadChatTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    /**
     * JUnit builds one instance per test, so each test gets a fresh server.
     */
    private val chat = PubNubServer()
    /**
     * Kept for stop, which reaches the squads manager through it; null if openChat never ran,
     * which stop's safe calls allow.
     */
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

    private fun openChat(): SquadDetailActivity {
        // Frames are paused so endless animations cannot keep the looper busy; idleMainLooperUntil
        // moves the clock.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp().also { app = it }
        // The squads are fetched before the activity is built, so the repository already holds the
        // squad list.
        runBlocking { app.component.squadsRepositoryProvider.get().refreshSquads() }
        val activity = Robolectric.buildActivity(SquadDetailActivity::class.java, SquadDetailActivity.newIntent(app, "SQ1", null))
            .setup().also { screen = it }.get()
        // The input is the first Compose node with a SetText action; null until it is composed.
        fun input() = composeNodes(listOf(activity.window.decorView)).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The stand-in's history (empty) is in once the chat's empty view shows in place of the placeholders.
        fun emptyChat(view: View): Boolean = view is SquadEmptyView || view is ViewGroup && view.children.any { emptyChat(it) }
        idleMainLooperUntil { emptyChat(activity.window.decorView) && input() != null }
        return activity
    }

    private fun send(activity: SquadDetailActivity, text: String) {
        typeText(text, listOf(activity.window.decorView))
        idleMainLooperUntil { "Send" in composeTexts(activity) }
        clickComposeText(activity, "Send")
        // Done when some text contains the message and no Send text is left, so the next send
        // starts from a screen without Send.
        idleMainLooperUntil { composeTexts(activity).any { text in it } && "Send" !in composeTexts(activity) }
    }

    @Test
    fun aSentMessageIsListedInTheChat() {
        val activity = openChat()
        send(activity, "Good luck tonight")
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).any { "Good luck tonight" in it })
    }

    @Test
    fun deletingTheFirstOfTwoStackedMessagesKeepsTheSecond() {
        val activity = openChat()
        send(activity, "Good luck tonight")
        send(activity, "See you at kick-off")
        // A moderator's "deleted" action on the first message, as PubNub hands it on.
        val origin = "http://" + System.getProperty(PubNubServer.ORIGIN_PROPERTY)
        val channel = chatId("SQ1", false)
        val http = OkHttpClient()
        // The history is fetched only to learn the first message's timetoken, which addresses it
        // in the message-actions call.
        val history = http.newCall(Request.Builder().url("$origin/v3/history/sub-key/${PubNubServer.SUBSCRIBE_KEY}/channel/$channel").build())
            .execute().use { Json.parseToJsonElement(it.body!!.string()) }
        // first throws if no entry's message contains the first text.
        val first = history.jsonObject["channels"]!!.jsonObject[channel]!!.jsonArray
            .first { "Good luck tonight" in it.jsonObject["message"].toString() }.jsonObject["timetoken"]!!.jsonPrimitive.content
        // The response is closed at once; whether the action took is checked through the screen.
        http.newCall(Request.Builder().url("$origin/v1/message-actions/${PubNubServer.SUBSCRIBE_KEY}/channel/$channel/message/$first")
            .post("{\"type\":\"deleted\",\"value\":\"deleted\"}".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The second message must still show, so the deletion removed only the first one.
        idleMainLooperUntil { composeTexts(activity).none { "Good luck tonight" in it } }
        assertFalse(composeTexts(activity).toString(), composeTexts(activity).any { "Good luck tonight" in it })
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).any { "See you at kick-off" in it })
    }
}
