package com.selmenix.squad

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selmenix.squad.detail.SquadDetailActivity
import com.selmenix.social.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import start.startMainActivityOnTab
import server.ServerRule
import server.startTestServer
import java.io.File

/** The squad tab lists the squads the server gives the user, and a squad opens its detail. */
@RunWith(RobolectricTestRunner::class)
class SquadFragmentTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            val member = """{"__typename":"UserSquad","color":"#FF0000","joinedAt":"2026-01-01T10:00:00Z","isInfluencer":false,"user":{"__typename":"User","publicId":"u-0001","name":"Player","coins":"1000","avatar2d":null,"createdAt":"2026-01-01","isTroll":false,"league":{"id":"1"},"rankings":[],"rankingsArchives":[],"periodCompetitionInfos":null}}"""
            startTestServer(
                "UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText(),
                "UserInfosAndroid" to """{"user":{"__typename":"User","supportedTeam":null,"publicId":"u-0001","telsaTo":false,"name":"Player","bankroll":"1000","xp":0,"nextLevelXp":100,"boosts":0,"diamonds":20,"winRate":0,"betsCount":0,"level":1,"squadsCount":1,"division":1,"friendsCount":0,"bestRank":null,"betsWonCount":0,"avatar2d":null,"createdAt":"2026-01-01","cardsCount":0,"phone":null,"friends":[],"assets":[],"squads":[{"publicId":"SQ1","name":"Night Owls","usersCount":1,"avatar":null,"createdAt":"2026-01-01","users":[]}],"newCards":[],"referredCount":0,"league":{"id":"1"},"rankings":[],"leaderboardRankingsArchives":[],"bets":[],"stats":[],"periodCompetitionInfos":null,"clubSubscription":null,"avatarFrame":"DEFAULT"}}""",
                "JoinSquadWithReturnAndroid" to """{"squadJoin":{"__typename":"Squad","publicId":"SQ1","name":"Night Owls","usersCount":1,"createdAt":"2026-01-01","isInfluencer":false,"isPublic":false,"isOfficial":false,"isHide":false,"influencers":null,"webviewUrl":null,"theme":"Dark","lastMessageDatetime":null,"topRankedUsers":[],"lastWinner":[],"avatar":null,"users":[$member],"owner":{"publicId":"u-0001"},"me":{"color":"#FF0000","joinedAt":"2026-01-01T10:00:00Z"}}}""",
            )
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun squadTabListsTheUsersSquadAndOpensItsDetail() {
        val activity = startMainActivityOnTab(R.id.squad)
        val list = activity.findViewById<RecyclerView>(com.selmenix.squad.R.id.rv_squads)!!
        repeat(30) { if (list.adapter!!.itemCount == 0) { Thread.sleep(100); ShadowLooper.idleMainLooper() } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0) as TextView
        assertEquals("Night Owls", row.text.toString())
        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SquadDetailActivity::class.java.name, started.component!!.className)
        assertEquals("SQ1", started.getStringExtra("SQUAD_ID"))
    }
}
