package com.selmenix.features.feed.detail

import com.selmenix.otp.OTPActivity
import com.selmenix.social.ui.MainActivity
import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import server.RecordingServerRule
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeHome
import start.typeText
import start.windowViews
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import java.io.File

/** A post's page on the Compose main screen, opened from the feed, as NavHostContent joins it: votes, comments, an author's profile, a refused comment. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class FeedDetailsScreenTest {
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

    /** Waits for [done] on [activity]'s texts, then checks it. */
    private fun await(activity: MainActivity, timeoutMs: Long = 10_000, done: (List<String>) -> Boolean) {
        idleMainLooperUntil(timeoutMs) { done(composeTexts(activity)) }
        assertTrue(composeTexts(activity).toString(), done(composeTexts(activity)))
    }

    /** The feed's post "Who wins tonight?" (FeedDetailsAndroidQuery's P1), tapped: its page, the post under Ana's name, then Ben's comment. */
    private fun openPost(): MainActivity {
        val activity = startComposeHome().also { screen = it }.get()
        await(activity) { "Who wins tonight?" in it }
        clickComposeText(activity, "Who wins tonight?")
        await(activity) { it.indexOf("Ana") in 0 until it.indexOf("Who wins tonight?") && "Lions by two goals" in it }
        return activity
    }

    /** Types [text] in the comment input and sends it. */
    private fun send(activity: MainActivity, text: String) {
        typeText(text)
        clickComposeText(activity, "Send")
    }

    @Test
    fun postShowsItsCommentsAndSendsVotesAndComments() {
        val activity = openPost()
        await(activity) { "A draw, surely" in it && "▲ 12" in it }
        clickComposeText(activity, "▲ 12")
        await(activity) { "▲ 13" in it }
        // A blank comment is not sent: the server would answer any comment with its "Great match" row.
        send(activity, "   ")
        idleMainLooperUntil(1_500) { false }
        assertFalse("Great match" in composeTexts(activity))
        send(activity, "Great match")
        await(activity) { texts -> texts.count { it == "Great match" } == 1 && "Player" in texts }
    }

    @Test
    fun aCommentsAuthorOpensThatPlayersProfileAndBackReturnsToThePost() {
        val activity = openPost()
        clickComposeText(activity, "Ben")
        // Ben's profile (the stored UserInfosAndroid for his publicId) in place of the post.
        await(activity) { "Ben" in it && "Lions by two goals" !in it }
        assertTrue(server.bodies.any { "UserInfosAndroid" in it && "\"u-ben\"" in it })
        activity.onBackPressedDispatcher.onBackPressed()
        await(activity) { "Lions by two goals" in it }
    }

    /** A reply to Ben's comment, under 30 more comments: the list scrolls the reply to its top, past the post and Ben's comment. */
    @Test
    fun aSentReplyIsScrolledToTheTopOfTheList() {
        val comments = File(server.data, "FeedsCommentAndroid.json")
        val reply = File(server.data, "FeedCommentAndroid.parentId=C1.json")
        val stored = comments.readText()
        try {
            val thread = Json.parseToJsonElement(stored).jsonObject["feedsComment"]!!.jsonArray
            val more = (1..30).map { JsonObject(thread[1].jsonObject + mapOf("id" to JsonPrimitive("M$it"), "text" to JsonPrimitive("More $it"))) }
            comments.writeText(JsonObject(mapOf("feedsComment" to JsonArray(thread + more))).toString())
            reply.writeText(File(server.data, "FeedCommentAndroid.json").readText().replace("\"parentId\": null", "\"parentId\": \"C1\""))
            val activity = openPost()
            clickComposeText(activity, "Reply")
            send(activity, "Great match")
            await(activity) { "Great match" in it && "Lions by two goals" !in it }
        } finally {
            comments.writeText(stored)
            reply.delete()
        }
    }

    /** A comment the server refuses (FeedCommentAndroid's error code): the screen that the code names. */
    @Test
    fun aRefusedCommentOpensTheOtpScreenOrTheFirstWarning() {
        val activity = openPost()
        val refusal = File(server.data, "FeedCommentAndroid.errors.json")
        try {
            refusal.writeText("""[{"message":"refused","extensions":{"code":"FEED_NEEDPHONE_BLACKLISTED"}}]""")
            send(activity, "Lions, easily")
            idleMainLooperUntil { shadowOf(activity).peekNextStartedActivity() != null }
            assertEquals(OTPActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)

            refusal.writeText("""[{"message":"refused","extensions":{"code":"FEED_FIRSTWARN_BLACKLISTED"}}]""")
            clickComposeText(activity, "Send")
            val warning = listOf(activity.getString(R.string.error_feed_firstwarn_blacklisted_title), activity.getString(R.string.error_feed_firstwarn_blacklisted_subtitle))
            idleMainLooperUntil { composeTexts(windowViews()).containsAll(warning) }
            assertTrue(composeTexts(windowViews()).toString(), composeTexts(windowViews()).containsAll(warning))
        } finally {
            refusal.delete()
        }
    }
}
