package com.selmenix.social.ui

import com.selmenix.squad.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import server.RecordingServerRule
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.startComposeHome

/** A player's public profile on the Compose main screen, opened from the league's ranking and from the feed, as NavHostContent joins them. */
@RunWith(RobolectricTestRunner::class)
class PublicProfileTest {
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

    private fun startHome(): MainActivity = startComposeHome().also { screen = it }.get()

    /** Waits for Ana's profile in place of the page that opened it ([page] gone), and checks that it was loaded for [publicId]. */
    private fun assertAnasProfile(activity: MainActivity, page: String, publicId: String) {
        var texts = emptyList<String>()
        idleMainLooperUntil { texts = composeTexts(activity); "Ana" in texts && page !in texts }
        assertTrue(texts.toString(), "Ana" in texts && page !in texts)
        assertTrue(server.bodies.any { "UserInfosAndroid" in it && "\"$publicId\"" in it })
    }

    @Test
    fun aRankedPlayersRowOpensThatPlayersProfile() {
        val activity = startHome()
        // The league tab, its ranking once the league has loaded (the user's 10 points), then Ana's row once the ranking
        // has loaded (Chloe is in the ranking only).
        val league = activity.getString(R.string.tabbar_league_title)
        for ((shown, text) in listOf(league to league, "10" to "Ranked", "Chloe" to "Ana")) {
            idleMainLooperUntil { shown in composeTexts(activity) }
            clickComposeText(activity, text)
        }
        assertAnasProfile(activity, "Ranked", "u-0101")
    }

    @Test
    fun aPostsAuthorOpensThatPlayersProfile() {
        val activity = startHome()
        // The feed, home's first tab: Ana's post, then her name on it.
        idleMainLooperUntil { "Who wins tonight?" in composeTexts(activity) }
        clickComposeText(activity, "Ana")
        assertAnasProfile(activity, "Who wins tonight?", "u-ana")
    }
}
