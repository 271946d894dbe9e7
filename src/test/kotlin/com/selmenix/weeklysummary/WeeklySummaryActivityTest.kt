package com.selmenix.weeklysummary

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.selmenix.squad.R
import kotlinx.coroutines.runBlocking
import model.RankingInfo
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import server.storedData
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController
import start.closeScreen

/** The weekly summary pages through the user's archived numbers of the week in the ranking: rank, then bets won / lost. */
@RunWith(RobolectricTestRunner::class)
class WeeklySummaryActivityTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            fun row(rank: Int, publicId: String, won: Int, lost: Int) = """{"rankingType":"Region","rankingId":"r-1","coins":null,"rank":$rank,"betsWon":$won,"betsLost":$lost,"points":250,
                "user":{"__typename":"User","publicId":"$publicId","name":"P","avatar2d":null,"telsaTo":false,"avatarFrame":"DEFAULT","clubSubscription":null}}"""
            startTestServer(
                *storedData("UserMeAndroid"),
                "RankingArchiveAndroid" to """{"userRankingsArchive":[${row(1, "u-top", 9, 0)},${row(4, "u-0001", 7, 3)}]}""",
            )
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun showsTheWeeksRankThenItsBets() {
        val activity = openRecap()
        assertTrue(texts(activity.window.decorView).containsAll(listOf("Your rank this week", "4", "3")))
        activity.findViewById<View>(R.id.next_button)!!.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(texts(activity.window.decorView).containsAll(listOf("7 / 3", "2")))
    }

    @Test
    fun nextOnTheLastPageReachedBySwipeFinishes() {
        val activity = openRecap()
        // the user swipes to the last page by hand, then taps Next once
        val pager = activity.findViewById<ViewPager2>(R.id.view_pager)!!
        pager.currentItem = pager.adapter!!.itemCount - 1
        ShadowLooper.idleMainLooper()
        activity.findViewById<View>(R.id.next_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }

    /** Opens the recap for the stored user, as the ranking does, and waits for its first page. */
    private fun openRecap(): WeeklySummaryActivity {
        val component = signedInApp().component
        // The token is stored after the app started: the start reads it again and loads the user, as it would at launch.
        runBlocking { component.launchControllerProvider.get().refreshBetEnabled() }
        val intent = WeeklySummaryActivity.createIntent(RuntimeEnvironment.getApplication(), RankingInfo("r-1", "Region"), "test")
        val activity = Robolectric.buildActivity(WeeklySummaryActivity::class.java, intent).setup().also { screen = it }.get()
        idleMainLooperUntil { texts(activity.window.decorView).contains("Your rank this week") }
        return activity
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
