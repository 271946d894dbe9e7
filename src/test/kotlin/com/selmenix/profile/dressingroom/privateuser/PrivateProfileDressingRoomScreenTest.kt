package com.selmenix.profile.dressingroom.privateuser

import android.view.ViewGroup
import java.io.File
import androidx.activity.compose.setContent
import app.model.card.CardItem
import app.usercard.PurchaseBottomSheet
import kotlinx.coroutines.runBlocking
import com.selmenix.profile.pager.privateuser.CardDetailsSheetOpener
import org.junit.After
import org.junit.ClassRule
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.GraphHostActivity
import start.clickComposeText
import start.closeScreen
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import org.robolectric.android.controller.ActivityController
import server.RecordingServerRule

/**
 * The private profile's dressing room page: it lists the user's cards and those still to unlock from the server; a card
 * opens its details sheet, whose level-up button sends the level-up mutation once the user has the cards it needs.
 */
@RunWith(RobolectricTestRunner::class)
class PrivateProfileDressingRoomScreenTest {
    companion object {
        /** The stand-in server's stored answers, with each request's body kept. */
        @ClassRule @JvmField
        val server = RecordingServerRule(stored = true)
    }

    private var screen: ActivityController<*>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** The dressing room hosted alone, a card's click opening its details sheet as the profile does. */
    private fun startDressingRoom(): GraphHostActivity {
        val screen = Robolectric.buildActivity(GraphHostActivity::class.java).setup().also { this.screen = it }
        val activity = screen.get()
        activity.setContent { PrivateProfileDressingRoomScreen(onCardClick = CardDetailsSheetOpener(activity)) }
        return activity
    }

    /** The card details sheet, a dialog: its Compose root is the sheet's own view. */
    private fun cardSheet(activity: GraphHostActivity) =
        (activity.supportFragmentManager.findFragmentByTag("CardDetailsBottomSheet") as PurchaseBottomSheet?)?.view as ViewGroup?

    @Test
    fun dressingRoomListsTheUsersCardsAndACardLevelsUp() {
        val users = signedInApp().component.userManagerProvider.get()
        val activity = startDressingRoom()
        idleMainLooperUntil { "1 cards owned, 2 to unlock" in composeTexts(activity) }
        val texts = composeTexts(activity)
        assertTrue(texts.toString(), listOf("Legends", "1/3", "Red Lions", "Blue Sharks", "Green Eagles").all { it in texts })

        clickComposeText(activity, "Red Lions")
        fun sheet() = cardSheet(activity)
        idleMainLooperUntil { "Upgrade for 100" in composeTexts(listOfNotNull(sheet())) }
        // Red Lions has 2 of the 5 cards its next level needs: the button levels nothing up.
        clickComposeText(listOfNotNull(sheet()), "Upgrade for 100")
        idleMainLooperUntil(2_000) { server.bodies.any { "\"operationName\":\"UserCardLevelUpAndroid\"" in it } }
        assertTrue(server.bodies.none { "\"operationName\":\"UserCardLevelUpAndroid\"" in it })
        runBlocking { users.updateUser { it.copy(newCards = it.newCards.map { card -> (card as CardItem.Team).copy(userQuantity = 5) }) } }
        clickComposeText(listOfNotNull(sheet()), "Upgrade for 100")
        idleMainLooperUntil { server.bodies.any { "\"operationName\":\"UserCardLevelUpAndroid\"" in it } }
        val levelUp = server.bodies.single { "\"operationName\":\"UserCardLevelUpAndroid\"" in it }
        assertTrue(levelUp, "\"cardId\":\"C1\"" in levelUp)
    }

    @Test
    fun aLevelledUpCardsSheetShowsItsNextLevel() {
        val users = signedInApp().component.userManagerProvider.get()
        val activity = startDressingRoom()
        idleMainLooperUntil { "Red Lions" in composeTexts(activity) }
        runBlocking { users.updateUser { it.copy(newCards = it.newCards.map { card -> (card as CardItem.Team).copy(userQuantity = 5) }) } }
        clickComposeText(activity, "Red Lions")
        fun sheet() = cardSheet(activity)
        idleMainLooperUntil { "Upgrade for 100" in composeTexts(listOfNotNull(sheet())) }
        // After the level-up the server holds Red Lions at level 2, whose next level costs 200.
        val cards = File(server.data, "UserCardsAndCoinsAndroid.json")
        val stored = cards.readText()
        cards.writeText(stored.replace("\"userLevel\":1", "\"userLevel\":2").replace("\"coinsNextLevel\":100", "\"coinsNextLevel\":200"))
        try {
            clickComposeText(listOfNotNull(sheet()), "Upgrade for 100")
            idleMainLooperUntil { "Upgrade for 200" in composeTexts(listOfNotNull(sheet())) }
            val texts = composeTexts(listOfNotNull(sheet()))
            assertTrue(texts.toString(), "Upgrade for 200" in texts)
        } finally {
            // The class's other test counts the level-ups it sends itself.
            cards.writeText(stored)
            server.bodies.clear()
        }
    }
}
