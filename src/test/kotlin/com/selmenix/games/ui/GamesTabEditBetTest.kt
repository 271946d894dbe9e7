package com.selmenix.games.ui

import com.selmenix.social.ui.MainActivity
import navigation.MainNavGraph
import org.junit.After
import org.junit.Assert.assertEquals
import selvatia.SelvaTiaDestination
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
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
import start.graphNavController
import start.composeNodes
import start.idleMainLooperUntil
import start.texts
import start.description
import start.signedInApp
import androidx.compose.ui.semantics.SemanticsActions
import app.competition.models.ClubSubscription
import h90.h_2
import kotlinx.coroutines.runBlocking
import org.threeten.bp.LocalDateTime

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

/** A placed bet's "Edit" on the Compose main screen's games tab: for the stored user (no club) the club paywall opens on the main graph, and no overview; a club member gets the game's overview. */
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
        // Home's own club paywall closed first (startComposeHome): the one that opens is the edit's
        screen = startHomeOnGamesTab()
        idleMainLooperUntil { composeNodes().any { "Edit" in it.texts() } }
        composeNodes().first { "Edit" in it.texts() }.click()
        val main = graphNavController(MainNavGraph.route)!!
        idleMainLooperUntil { main.currentDestination?.route == SelvaTiaDestination.route }
        assertEquals(SelvaTiaDestination.route, main.currentDestination?.route)
        assertEquals(0, composeNodes().count { "Save" in it.texts() })
    }

    @Test
    fun aClubMembersEditOpensTheOverviewWhoseSaveSendsTheNewStake() {
        screen = startHomeOnGamesTab()
        val component = signedInApp().component
        runBlocking { component.userManagerProvider.get().updateUser { it.copy(clubSubscription = ClubSubscription(1, h_2(LocalDateTime.now()))) } }
        idleMainLooperUntil { composeNodes().any { "Edit" in it.texts() } }
        composeNodes().first { "Edit" in it.texts() }.click()
        // The overview: the keyboard's + raises the 5 coins, then its Save and the sheet's
        val bets = component.betsRepositoryProvider.get().bets
        idleMainLooperUntil { composeNodes().any { it.description() == "g-201Add" } }
        composeNodes().last { it.description() == "g-201Add" }.click()
        idleMainLooperUntil { bets.value.first { it.id == "g-201" }.stake > 5 }
        composeNodes().first { "Save" in it.texts() && SemanticsActions.OnClick !in it.config }.click()
        idleMainLooperUntil { composeNodes().count { "Save" in it.texts() } > 1 }
        composeNodes().last { "Save" in it.texts() }.click()
        // The overview closes, and the game holds the server's answer (stubs/server/data/updateBet.json)
        val games = component.gamesRepositoryProvider.get()
        idleMainLooperUntil { games.getCachedGames().first { it.id == "g-201" }.bet?.stake == 10L }
        assertEquals(10L, games.getCachedGames().first { it.id == "g-201" }.bet?.stake)
        idleMainLooperUntil { composeNodes().none { "Save" in it.texts() } }
        assertEquals(0, composeNodes().count { "Save" in it.texts() })
    }

}
