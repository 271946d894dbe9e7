package com.selmenix.leaderboard

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.selmenix.social.MainActivity
import com.selmenix.social.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import server.ServerRule
import server.startTestServer
import start.idleMainLooperUntil
import start.signedInApp
import java.io.File

/** The leaderboard tab: a tab for each of the user's rankings, its page listing the ranking's rows from the server. */
@RunWith(RobolectricTestRunner::class)
class LeaderboardMainFragmentTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            val date = "2026-12-14T10:00:00.000Z"
            val user = File("stubs/server/data/UserMeAndroid.json").readText().replace(
                "\"rankings\": []",
                """"rankings": [{"__typename":"UserRanking","rankingId":"r-1","rankingType":"League","createdAt":"$date","points":120,"coins":null,
                "ranking":{"__typename":"League","id":"l1","name":"Ligue FR"},"rank":2,"lastRank":null,"updatedAt":"$date"},
                {"__typename":"UserRanking","rankingId":"r-2","rankingType":"CompetitionLeague","createdAt":"$date","points":50,"coins":null,
                "ranking":{"__typename":"CompetitionLeague","id":"cl1"},"rank":3,"lastRank":null,"updatedAt":"$date"}]""",
            ).replace(
                "\"periodCompetitionInfos\": null",
                """"periodCompetitionInfos": {"__typename":"UserPeriodCompetitionInfos","hasRewardsToClaim":false,"leaguePoints":10,"highestLeaguePoints":10,
                "periodCompetitionDivision":{"competitionLeague":{"id":"cl1","banner":null,"trackingName":"rookie","rank":1,"name":"Rookie League","bannerTextColor":"#FFFFFF","maxNorneFenCoins":null,"logo":null},
                "nextPeriodCompetitionDivision":null,"competitionDivision":{"__typename":"CompetitionDivision","id":"d1","name":"Division 1","logo":null,"trackingName":"d1","defaultNbPlayerPoint":0},
                "period":{"endDate":"$date","startDate":"$date"}},"competitionLeague":null}""",
            )
            fun row(rank: Int, name: String, points: Int) = """{"rankingType":"Region","rankingId":"r-1","coins":null,"points":$points,"rank":$rank,"lastRank":null,
                "user":{"__typename":"User","publicId":"u-$rank","name":"$name","avatar2d":null,"telsaTo":false,"avatarFrame":"DEFAULT","clubSubscription":null}}"""
            startTestServer("UserMeAndroid" to user, "RankingAndroid" to """{"userRankings":[${row(1, "Alice", 300)},${row(2, "Player", 120)}]}""")
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun showsTheRankingRowsOfTheUsersRanking() {
        val component = signedInApp().component
        // The token is stored after the app started: the start reads it again, as it would at launch.
        runBlocking { component.launchControllerProvider.get().refreshBetEnabled() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.leaderboard
        ShadowLooper.idleMainLooper()
        val tab = activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!!
        idleMainLooperUntil { pageText(tab).isNotEmpty() }
        assertEquals("Ligue FR", tab.requireView().findViewById<TabLayout>(com.selmenix.squad.R.id.tabs)!!.getTabAt(0)!!.text)
        // A competition league's ranking is titled with the user's competition league.
        assertEquals("Rookie League", tab.requireView().findViewById<TabLayout>(com.selmenix.squad.R.id.tabs)!!.getTabAt(1)!!.text)
        assertTrue(pageText(tab), pageText(tab).contains("1. Alice  300\n2. Player  120"))
    }

    private fun pageText(tab: Fragment): String = tab.childFragmentManager.fragments.mapNotNull { it.view }.joinToString { texts(it) }

    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }
}
