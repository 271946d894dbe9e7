package com.selmenix.games.ui

import androidx.navigation.NavController
import com.selmenix.social.ui.MainActivity
import com.selmenix.squad.R
import navigation.MainNavGraph
import org.robolectric.shadows.ShadowChoreographer
import start.clickComposeText
import start.composeTexts
import org.junit.After
import org.junit.Assert.assertEquals
import selvatia.SelvaTiaDestination
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.threeten.bp.LocalDate
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.temporal.ChronoUnit
import server.ServerRule
import server.startStoredTestServer
import start.click
import start.closeScreen
import start.composeNodes
import start.idleMainLooperUntil
import start.signedInApp
import start.texts

/** Today's only game, Nice - Monaco, kicks off in half an hour; the user's 5 coins are on Nice (for 12). */
internal fun placedBetGame(): Pair<String, String> {
    val kickOff = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(30).truncatedTo(ChronoUnit.MINUTES)
    return "RegionGamesAndroid" to """{"leagueGamesAvailable":[{"__typename":"LorroLix","id":"g-201",
        "startDate":"${kickOff.toInstant()}","day":"${LocalDate.now()}","homeOdd":2.4,"awayOdd":1.6,"isLive":false,
        "homeOddFractional":"7/5","awayOddFractional":"3/5","pubnubLiveChannel":"live-g-201","liveCoverage":false,
        "homeTeam":{"__typename":"GameTeam","name":"Nice","id":"g-201-h"},"awayTeam":{"__typename":"GameTeam","name":"Monaco","id":"g-201-a"},
        "event":{"id":"e1","name":"Ligue 1"},"game":{"additionalTime":false},"sport":"SOCCER","microbetting":false,
        "bet":{"__typename":"UserBet","baseOdd":2.4,"odd":2.4,"putting":5,"profitBI":null,"potentialProfitBI":12,"value":"home",
        "useBoost":false,"xp":null,"bonuses":[],"potentialLeaguePointsWin":12,"potentialLeaguePointsLoss":0,"leaguePoints":null},
        "lastThreadPosts":[],"threadCount":{"count":0}}],"tormeFen":[]}"""
}

/** A placed bet's "Edit" on the Compose main screen's games tab, for the stored user (no club): the club paywall opens on the main graph, and no overview (club members get it). */
@RunWith(RobolectricTestRunner::class)
class GamesTabEditBetPaywallTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer(placedBetGame()) }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun editWithoutTheClubOpensTheClubPaywall() {
        val app = signedInApp()
        // Frames run only as the clock moves: the feed's loading placeholders animate endlessly
        ShadowChoreographer.setPaused(true)
        screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen!!.get()
        idleMainLooperUntil { app.getString(R.string.tabbar_matchs_title) in composeTexts(activity) }
        clickComposeText(activity, app.getString(R.string.tabbar_matchs_title))
        idleMainLooperUntil { composeNodes().any { "Edit" in it.texts() } }
        composeNodes().first { "Edit" in it.texts() }.click()
        val main = mainNavController()
        idleMainLooperUntil { main.currentDestination?.route == SelvaTiaDestination.route }
        assertEquals(SelvaTiaDestination.route, main.currentDestination?.route)
        assertEquals(0, composeNodes().count { "Save" in it.texts() })
    }

    /** The nav controller that compose-destinations registered for the main graph (its registry is internal). */
    @Suppress("UNCHECKED_CAST")
    private fun mainNavController(): NavController {
        val registry = Class.forName("com.ramcosta.composedestinations.utils.NavGraphRegistry")
        val holders = registry.getDeclaredField("holderByTopLevelRoute").apply { isAccessible = true }
        return (holders.get(registry.getField("INSTANCE").get(null)) as Map<NavController, *>).keys.last { runCatching { it.graph.route }.getOrNull() == MainNavGraph.route }
    }
}
