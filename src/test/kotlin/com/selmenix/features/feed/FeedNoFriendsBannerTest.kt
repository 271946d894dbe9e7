package com.selmenix.features.feed

import com.selmenix.social.ui.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.ServerRule
import server.startStoredTestServer
import start.FEED_BANNER_LINK
import start.click
import start.closeScreen
import start.composeNodes
import start.iconRightOf
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeHome
import start.startComposeSocialTab
import start.texts

/** The Compose feed's no-friends banner, above the posts: its link opens the social tab (back returns), its icon hides it for good. */
@RunWith(RobolectricTestRunner::class)
class FeedNoFriendsBannerTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer() }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun bannerOpensTheSocialTabAndItsIconHidesItForGood() {
        val title = "Never miss a moment!"
        val post = "Who wins tonight?"
        val friends = listOf("Invites", "Referral", "Requests")
        // The link: the friends page; back: the feed, the banner above the posts.
        var activity = startComposeSocialTab().also { screen = it }.get()
        idleMainLooperUntil { composeTexts(activity).containsAll(friends) }
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(friends))
        activity.onBackPressedDispatcher.onBackPressed()
        val feed = { composeTexts(activity).let { texts -> friends.none { it in texts } && FEED_BANNER_LINK in texts && post in texts } }
        idleMainLooperUntil(done = feed)
        assertTrue(composeTexts(activity).toString(), feed())
        val banner = composeNodes().first { title in it.texts() }.boundsInRoot
        assertTrue(banner.bottom <= composeNodes().first { post in it.texts() }.boundsInRoot.top)
        // The icon: the clickable node with no text on the title's row, right of it; it hides the banner, also on the next start.
        composeNodes().iconRightOf(banner).click()
        idleMainLooperUntil { title !in composeTexts(activity) }
        assertTrue(title !in composeTexts(activity))
        closeScreen(screen)
        activity = startComposeHome().also { screen = it }.get()
        idleMainLooperUntil { post in composeTexts(activity) }
        assertTrue(composeTexts(activity).let { post in it && title !in it })
    }
}
