package app.branodor

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.Modifier
import app.modalsheet.ModalBottomSheet
import org.robolectric.shadows.ShadowChoreographer
import start.closeScreen
import start.composeTexts
import app.billing.PurchaseStateHolder
import app.box.events.DiamondsOrigin
import app.modal.BottomSheetController
import app.shopitem.ShopItem
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import rewards.Reward
import server.ServerRule
import server.startStoredTestServer
import start.idleMainLooperUntil
import start.signedInApp

/** A Branodor box priced in diamonds: the confirm sheet opens, and a user short of diamonds is sent to buy the missing ones, nothing bought. */
@RunWith(RobolectricTestRunner::class)
class BranodorShopPurchaseHandlerTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            startStoredTestServer("BoxesDetails" to """{"allAvailableBoxes":[{"__typename":"Box","id":"H1","externalId":null,"externalIdDiscount":null,
                "externalIdClub":null,"name":"Ramboot Camp","description":null,"imageUrl":null,"type":"horizontal","paymentType":"mafcoin","amount":500,
                "clubAmount":null,"items":[],"starterEndDatetime":null,"positionAnchor":"bag","positionInSection":"below_subcat","positionOrder":1,
                "updatedItemsAt":null,"pinPosition":"left","pinOrder":0,"pinImageUrl":null,"isPinEnabled":false,"color":"#32024F"}]}""")
        }
    }

    private var screen: ActivityController<ComponentActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        stopKoin()
    }

    /** Runs [block] on the main looper, as the shop's view model scope does, and idles until it ends. */
    private fun <T> await(block: suspend () -> T): T {
        var result: Result<T>? = null
        MainScope().launch { result = runCatching { block() } }
        idleMainLooperUntil { result != null }
        return result!!.getOrThrow()
    }

    @Test
    fun boxCostingMoreDiamondsThanTheUserHasIsNotBought() {
        ShadowChoreographer.setPaused(true)
        val c = signedInApp().component
        val user = c.userManagerProvider.get()
        val boxes = c.purchaseControllerProvider.get()
        val sheets = BottomSheetController()
        val diamonds = PurchaseStateHolder()
        // The screen's sheet host, as the Compose main screen draws it.
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = screen!!.get()
        activity.setContent { ModalBottomSheet(Modifier, sheets) { } }
        val handler = BranodorShopPurchaseHandler(sheets, ShopBranodorBoxDependencies(user, ShopBranodorBoxUiStateMapper), boxes, diamonds, user,
            c.clubSubscriptionManagerProvider.get())
        val owned = await { user.fetchUser().diamonds }
        val box = await { boxes.boxes.first { it != null }!! }.filterIsInstance<ShopItem.AssetListItem>().single()
        await { handler.confirmPurchase(box, buyMinCount = false) }
        // The confirm sheet asks about the selected box.
        idleMainLooperUntil { composeTexts(activity).any { "Ramboot Camp?" in it } }
        assertTrue(composeTexts(activity).toString(), sheets.content.value is ShopBranodorConfirmBottomSheet)
        assertEquals("H1", handler.selectedBoxIdFlow.value)
        await { handler.purchaseBox(activity, "H1") }
        // Nothing is bought: the missing diamonds are asked for, and the sheet stays up.
        assertEquals(Reward.QuantifiedReward(DiamondsOrigin.BranodorBundle, 500 - owned), diamonds.state.value)
        assertTrue(sheets.content.value is ShopBranodorConfirmBottomSheet)
    }
}
