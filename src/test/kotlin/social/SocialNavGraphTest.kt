package social

import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.RecordingServerRule
import start.FEED_BANNER_LINK
import start.click
import start.clickComposeText
import start.closeScreen
import start.composeNodes
import start.iconRightOf
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeSocialTab
import start.texts
import org.junit.Assert.assertTrue

/** The social tab's graph, reached through the feed banner's link, shows the friends page (invites, referral, requests), with the count of the user's pending requests; a received request's decline icon declines it. */
@RunWith(RobolectricTestRunner::class)
class SocialNavGraphTest {
    companion object {
        @ClassRule @JvmField
        val server = RecordingServerRule(stored = true)
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun socialTabShowsTheFriendsPageWithThePendingRequestsAndDeclinesOne() {
        val activity = startComposeSocialTab().also { screen = it }.get()
        // The requests tab's badge counts the request the server holds (the page's accept is FriendPageActivityTest's), the feed gone.
        val shown = listOf("Invites", "Referral", "Requests", "1")
        idleMainLooperUntil { composeTexts(activity).let { it.containsAll(shown) && FEED_BANNER_LINK !in it } }
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(shown) && FEED_BANNER_LINK !in texts)
        // Asker's received request (stored): its decline icon, the clickable right of its "Accept", sends the decline (the stored server keeps it listed).
        clickComposeText(activity, "Requests")
        idleMainLooperUntil { "Accept" in composeTexts(activity) }
        val nodes = composeNodes(listOf(activity.window.decorView))
        nodes.iconRightOf(nodes.first { "Accept" in it.texts() }.boundsInRoot).click()
        fun updates() = server.bodies.filter { "\"operationName\":\"UserFriendRequestUpdateAndroid\"" in it }
        idleMainLooperUntil { updates().isNotEmpty() }
        assertTrue(updates().toString(), updates().any { "u-0002" in it && "DECLINED" in it })
    }
}
