package com.selmenix.games.ui

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import app.jalvedor.pickHome
import start.click
import start.composeNodes
import start.description
import start.texts
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import server.ServerRule
import server.startStoredTestServer
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInAppWithUser
import start.startComposeHome
import org.robolectric.android.controller.ActivityController
import com.selmenix.social.ui.MainActivity
import com.selmenix.squad.R

/** Starts the Compose main screen (startComposeHome) and opens its games tab from the bottom bar. */
fun startHomeOnGamesTab(): ActivityController<MainActivity> = startComposeHome().also { screen ->
    val label = screen.get().getString(R.string.tabbar_matchs_title)
    idleMainLooperUntil { label in composeTexts(screen.get()) }
    clickComposeText(screen.get(), label)
}

/** The games tab of the Compose main screen: the stand-in server's games (stubs/server/data) as game cards, one tab a day. */
@RunWith(RobolectricTestRunner::class)
class GamesTabTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer()
        }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun gamesTabListsTheServersGamesByDay() {
        val screen = startHomeOnGamesTab().also { this.screen = it }
        // Each game a card with its odds: Lyon - Nantes (1.5, 2.5) and Rennes - Lens (2.1, 1.9) today
        idleMainLooperUntil { "x1.50" in composeTexts(screen.get()) && "x2.10" in composeTexts(screen.get()) }
        assertFalse("x2.40" in composeTexts(screen.get()))
        clickComposeText(screen.get(), "Tomorrow")
        // Nice - Monaco (2.4, 1.6) tomorrow
        idleMainLooperUntil { "x2.40" in composeTexts(screen.get()) }
        assertFalse("x1.50" in composeTexts(screen.get()))
    }
}

/** The tab's card of a game kicking off soon (Nice - Monaco, no bet yet), Nice picked: a tap on the stake opens the stake keyboard, whose Continue sets the stake. */
@RunWith(RobolectricTestRunner::class)
class GamesTabStakeKeyboardTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule { startStoredTestServer(placedBetGame().let { (op, json) -> op to json.replace(Regex("\"bet\":\\{[^{}]*\\},"), "") }) }
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    @Test
    fun aCardsStakeOpensTheKeyboardThatSetsIt() {
        val bets = signedInAppWithUser().component.betsRepositoryProvider.get().bets
        screen = startHomeOnGamesTab()
        pickHome(bets, "g-201")
        idleMainLooperUntil { composeNodes().any { it.description() == "g-201Add" } }
        // The stake's row (- 0 +), then the keyboard's 7 and Continue
        composeNodes().first { it.description() == "g-201Add" }.parent!!.click()
        idleMainLooperUntil { composeNodes().any { "Continue" in it.texts() } }
        composeNodes().first { "7" in it.texts() }.click()
        composeNodes().first { "Continue" in it.texts() }.click()
        idleMainLooperUntil { bets.value.first { it.id == "g-201" }.stake == 7L }
        assertEquals(7L, bets.value.first { it.id == "g-201" }.stake)
    }
}
