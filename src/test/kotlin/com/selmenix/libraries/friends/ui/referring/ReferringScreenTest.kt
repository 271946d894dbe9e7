/*
 * Serves the friends page its operations from named bodies plus the stored user data, opens the
 * page on its Referral tab through the activity's own intent factory, and waits until the referred
 * friend's name shows, then checks the bet-day label in the same texts.
 */
package com.selmenix.libraries.friends.ui.referring

import com.selmenix.friends.ui.page.FriendPageActivity
import invite.BannerKind
import invite.FriendsRequestKind
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import server.ServerRule
import server.startTestServer
import server.storedData
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp

/** The friends page's Referral tab shows the referred friends the server gives and their bet days. */
@RunWith(RobolectricTestRunner::class)
class ReferringScreenTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // storedData gives an array, spread in among the other pairs; the one referred user
            // has a bet counter of 3, shown as "3/3 bet days", and the six reward ranks get
            // diamond quantities of it * 10, 10 for rank 1 up to 60 for rank 6.
            startTestServer(
                *storedData("UserMeAndroid"),
                "FetchFriendsAndroid" to """{"userMe":{"friends":[]}}""",
                "FetchUserGodsons" to """{"userGodsons":{"count":1,"godsons":[{"user":{"name":"Carla","avatar2d":null},"validate":true,"weight":1,"betCounter":3,"createdAt":"2026-12-01T00:00:00.000Z"}]}}""",
                "FetchReferringRewardsAndroid" to """{"rewardList":[""" + (1..6).joinToString(",") { """{"gifts":[{"type":"DIAMOND","quantity":${it * 10}}],"rank":$it}""" } + "]}",
            )
        }
    }

    private var screen: ActivityController<FriendPageActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsTheReferredFriends() {
        // Loading placeholders shimmer without end: frames run only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        val app = signedInApp()
        screen = Robolectric.buildActivity(FriendPageActivity::class.java, FriendPageActivity.createIntent(app, FriendsRequestKind.Referral, BannerKind.ProfileInviteFriendsButton)).setup()
        val activity = screen!!.get()
        // Only the name is waited on; the bet-day label is checked below against the same composed
        // texts.
        idleMainLooperUntil { "Carla" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(listOf("Carla", "3/3 bet days")))
    }
}
