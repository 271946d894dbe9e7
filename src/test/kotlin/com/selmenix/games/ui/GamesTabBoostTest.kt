package com.selmenix.games.ui

import app.box.events.DiamondsOrigin
import app.jalvedor.pickHome
import org.junit.After
import org.junit.Assert.assertEquals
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
import rewards.Reward
import java.io.File
import server.ServerRule
import server.startStoredTestServer
import com.selmenix.social.ui.MainActivity
import start.click
import start.closeScreen
import start.composeNodes
import start.idleMainLooperUntil
import start.signedInApp
import start.texts

/** A game card of the games tab: its "Add a bonus" opens the game's boosts with the user's, and buying one without the diamonds for it asks the buy-diamonds flow for those missing. */
@RunWith(RobolectricTestRunner::class)
class GamesTabBoostTest {
    companion object {
        /** Today's only game, Nice - Monaco, kicks off in half an hour: a user without the club bets on it from the tab. */
        private val kickOff = ZonedDateTime.now(ZoneOffset.UTC).plusMinutes(30).truncatedTo(ChronoUnit.MINUTES)

        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer("RegionGamesAndroid" to """{"leagueGamesAvailable":[{"__typename":"LorroLix","id":"g-201",
                "startDate":"${kickOff.toInstant()}","day":"${LocalDate.now()}","homeOdd":2.4,"awayOdd":1.6,"isLive":false,
                "homeOddFractional":"7/5","awayOddFractional":"3/5","pubnubLiveChannel":"live-g-201","liveCoverage":false,
                "homeTeam":{"__typename":"GameTeam","name":"Nice","id":"g-201-h"},"awayTeam":{"__typename":"GameTeam","name":"Monaco","id":"g-201-a"},
                "event":{"id":"e1","name":"Ligue 1"},"game":{"additionalTime":false},"sport":"SOCCER","microbetting":false,
                "lastThreadPosts":[],"threadCount":{"count":0}}],"tormeFen":[]}""",
                // The stored user (20 diamonds) owns one small boost
                "UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText()
                    .replace("\"assets\": []", """"assets": [{"__typename":"UserAsset","name":"BOOST","details":"small","units":1}]"""))
        }
    }

    private var screen: ActivityController<MainActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aCardsBonusOpensItsBoostsWhosePurchaseAsksForTheMissingDiamonds() {
        val component = signedInApp().component
        screen = startHomeOnGamesTab()
        // Nice (home) on the card: the slip takes the pick
        val bets = component.betsRepositoryProvider.get().bets
        pickHome(bets, "g-201")
        idleMainLooperUntil { composeNodes().any { "Add a bonus" in it.texts() } }
        composeNodes().first { "Add a bonus" in it.texts() }.click()

        // The game's boosts in the sheet, the user's small one counted; none of the medium, which costs 50 diamonds
        // (the sheet shows placeholder boosts until the game's bet, the user and the boosts' prices are in)
        idleMainLooperUntil { composeNodes().any { "Redboosts" in it.texts() } && composeNodes().any { "+ 5%" in it.texts() } }
        val boosts = composeNodes().flatMap { it.texts() }.let { it.subList(it.indexOf("Boosts") + 1, it.indexOf("Boosts") + 7) }
        assertEquals(listOf("Small", "+ 5%", "1", "Medium", "+ 10%", "+"), boosts)
        composeNodes().first { "Medium" in it.texts() }.click()
        idleMainLooperUntil { composeNodes().any { "Purchase 50" in it.texts() } }
        composeNodes().first { "Purchase 50" in it.texts() }.click()
        val request = component.purchaseStateHolderProvider.get().state
        idleMainLooperUntil { request.value != null }
        assertEquals(Reward.QuantifiedReward(DiamondsOrigin.BettingFlow, 30), request.value)
        // Nothing is bought: the user keeps the 20 diamonds and the game no boost
        assertEquals(20, component.userManagerProvider.get().getUser().diamonds)
        assertEquals(null, bets.value.first { it.id == "g-201" }.useBonusLevel)
    }
}
