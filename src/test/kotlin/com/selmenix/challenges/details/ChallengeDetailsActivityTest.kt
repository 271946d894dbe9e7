/*
 * Drives ChallengeDetailsActivity against a server seeded with one challenge "b1", a two-row
 * ranking, an empty friend list and a join that answers with an error. The first test opens the
 * page from a signed-in app and checks the challenge name and both players. It then taps a ranking
 * row and reads the intent that the tap started, and finally switches to the rewards tab. The
 * second test starts from an app with a fetched user, taps Join, confirms the price in its own
 * window and reads the error dialog. Each test stores its controller so that teardown can close
 * it.
 */
package com.selmenix.challenges.details

import com.selmenix.profile.user.publicuser.PublicProfileActivity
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
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import server.storedData
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.signedInAppWithUser
import start.windowViews

/** A challenge's page (opened from a profile or a squad chat) shows the challenge and its ranking; a row opens that player; its rewards tab, the challenge's detail; a paid join, once confirmed, refused for the level: the level needed. */
@RunWith(RobolectricTestRunner::class)
class ChallengeDetailsActivityTest {
    companion object {
        /**
         * Builds one ranking entry whose points fall by 100 per rank: rank 1 gives 300 points and
         * rank 2 gives 200.
         */
        private fun row(rank: Int, id: String, name: String) = """{"rankingType":"Leaderboard","rankingId":"r-b1","coins":null,"points":${400 - rank * 100},"rank":$rank,"lastRank":null,
            "user":{"__typename":"User","publicId":"$id","name":"$name","avatar2d":null,"telsaTo":false,"avatarFrame":"DEFAULT","clubSubscription":null}}"""

        @ClassRule @JvmField
        val server = ServerRule {
            // The challenge's price of 10 and its minLevel of 1 are the numbers that the join
            // dialogs later quote. The ".errors" entry gives the join an error list with the code
            // CHALLENGE_USER_LEVEL.
            startTestServer(
                *storedData("UserMeAndroid"),
                "ChallengesAndroid" to """{"challenges":[{"__typename":"Challenge","id":"b1","name":"Challenge Cup","description":"Win the cup","price":10,"currency":"diamonds","discountPrice":null,"minLevel":1,"type":null,
                    "gameEventIds":[],"startDate":"2026-01-01T00:00:00.000Z","endDate":"2099-01-01T00:00:00.000Z","rewards":[],"isHidden":false,"isFeatured":false,"usersCount":2,"color":"#3366ff","assetIconSmall":null,
                    "assetFeaturedBackground":null,"assetTrophy1":null,"assetTrophy2":null,"assetTrophy3":null,"assetIcon":null,"gifts":null,"brandCampaign":null,"isWithoutBoost":false}]}""",
                "RankingAndroid" to """{"userRankings":[${row(1, "u-9", "Alice")},${row(2, "u-8", "Bob")}]}""",
                "FetchFriendsAndroid" to """{"userMe":{"friends":[]}}""",
                "JoinChallengeAndroid.errors" to """[{"message":"m","extensions":{"code":"CHALLENGE_USER_LEVEL"}}]""",
            )
        }
    }

    private var screen: ActivityController<ChallengeDetailsActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsTheRankingAndOpensAPlayer() {
        val app = signedInApp()
        // The id "b1" must match the seeded challenge's id.
        screen = Robolectric.buildActivity(ChallengeDetailsActivity::class.java, ChallengeDetailsActivity.newIntent(app, "b1", "PROFILE")).setup()
        val activity = screen!!.get()
        // Waiting for "Bob", the second ranking row, ensures that the ranking has loaded and not
        // only the header.
        idleMainLooperUntil { "Bob" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(listOf("Challenge Cup", "Alice", "Bob")))

        clickComposeText(activity, "Bob")
        // Runs the posted click work, so the started intent is recorded before it is read.
        ShadowLooper.idleMainLooper()
        // nextStartedActivity removes the intent from the shadow's queue, so a second read would
        // not return it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PublicProfileActivity::class.java.name, started.component?.className)
        // The extra carries the tapped row's publicId, which is "u-8" for Bob.
        assertEquals("u-8", started.getStringExtra("public_id_key"))
        // The rewards tab: the challenge's detail over its rewards.
        clickComposeText(activity, "Rewards")
        idleMainLooperUntil { "Win the cup" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Win the cup" in composeTexts(activity))
    }

    @Test
    fun aJoinRefusedForTheLevelShowsTheLevelNeeded() {
        // Unlike the first test, this one starts from signedInAppWithUser.
        screen = Robolectric.buildActivity(ChallengeDetailsActivity::class.java, ChallengeDetailsActivity.newIntent(signedInAppWithUser(), "b1", "PROFILE")).setup()
        val activity = screen!!.get()
        idleMainLooperUntil { "Join" in composeTexts(activity) }
        clickComposeText(activity, "Join")
        // A paid challenge: its price confirmed first.
        idleMainLooperUntil { "Joining costs 10. Continue?" in composeTexts(windowViews()) }
        clickComposeText(windowViews(), "OK")
        // Waits for the dialog titled "Error". The check below then looks for the seeded minLevel
        // of 1 in its message.
        idleMainLooperUntil { "Error" in composeTexts(windowViews()) }
        assertTrue(composeTexts(windowViews()).toString(), "You need level 1 to join" in composeTexts(windowViews()))
    }
}
