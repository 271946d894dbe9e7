/*
 * Starts the main screen on the friends tab against a class-wide test server. That server's
 * FetchFriendsAndroid answer holds one friend, and the test checks how the list shows that friend.
 * The server rule is started once for the class. Each test's screen and Koin context are torn down
 * after it.
 */
package com.selmenix.friends

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import org.robolectric.android.controller.ActivityController
import start.closeScreen
import start.startMainScreenOnTab

/** The friends tab lists the user's friends from the server, ranked by coins. */
@RunWith(RobolectricTestRunner::class)
class FriendsFragmentTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // A full User object for the friend, with name "Buddy" and bankroll "5000", which the
            // assertion expects to read as "1. Buddy  5000".
            val friend = """{"__typename":"User","publicId":"f-1","name":"Buddy","bankroll":"5000","xp":1,"winRate":50,"betsCount":3,"referredCount":0,"avatar2d":null,"league":{"id":"1"},"rankings":[],"rankingsArchives":[],"dranoVioRankings":[],"leaderboardRankingsArchives":[],"squads":[],"publicSquads":[],"diamonds":0,"newCards":[],"telsaTo":false,"periodCompetitionInfos":null,"clubSubscription":null,"avatarFrame":"DEFAULT"}"""
            startTestServer("FetchFriendsAndroid" to """{"userMe":{"friends":[$friend]}}""")
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun friendsTabListsTheFriendFromTheServer() {
        val activity = startMainScreenOnTab(R.id.friends).also { screen = it }.get()
        val list = activity.findViewById<RecyclerView>(com.selmenix.squad.R.id.rv_friends)!!
        // Polls at most 20 times, 100 ms apart, idling the main looper each time, until the
        // adapter has at least two items. If it never gets there, the loop simply ends and the
        // assertion decides.
        repeat(20) { if (list.adapter!!.itemCount < 2) { Thread.sleep(100); ShadowLooper.idleMainLooper() } }
        // RecyclerView attaches its child views only during layout, so measuring and laying it out
        // in a 1080x1920 frame is what makes getChildAt(0) non-null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        // The first attached child is read as a TextView, and its text must hold the rank, the
        // name and the bankroll.
        assertEquals("1. Buddy  5000", (list.getChildAt(0) as TextView).text.toString())
    }
}
