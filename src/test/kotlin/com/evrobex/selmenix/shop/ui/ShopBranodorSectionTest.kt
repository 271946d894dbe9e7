package com.evrobex.selmenix.shop.ui

import androidx.compose.ui.Modifier
import androidx.datastore.preferences.core.edit
import app.billing.PurchaseStorage
import app.data.dataStore
import app.modalsheet.ModalBottomSheet
import com.selmenix.libraries.club.navigation.SelvaTiaActivity
import com.selmenix.libraries.navigation.domain.RewardsUiState
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.io.File
import server.ServerRule
import server.startStoredTestServer
import start.click
import start.closeScreen
import start.composeNodes
import start.composeTexts
import start.idleMainLooperUntil
import start.signedInApp
import start.texts

/** The shop tab shows the server's asset-list boxes in their Branodor section; tapping one buys it through its confirm sheet. */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the list composes the sections below the collections.
@Config(qualifiers = "w360dp-h2400dp")
class ShopBranodorSectionTest {
    companion object {
        @ClassRule @JvmField
        val server = ServerRule {
            // The stored user with 200 diamonds, enough for the stored box "Street Style" (150), and its 1000 coins (level 1),
            // enough for a coin box "Gold Cap" (300) served beside it.
            startStoredTestServer("UserMeAndroid" to File("stubs/server/data/UserMeAndroid.json").readText().replace("\"diamonds\": 20,", "\"diamonds\": 200,"),
                "BoxesDetails" to File("stubs/server/data/BoxesDetails.json").readText().replace("\"allAvailableBoxes\": [", "\"allAvailableBoxes\": [" + GOLD_CAP))
        }

        private const val GOLD_CAP = """{"__typename": "Box", "id": "H2", "externalId": null, "externalIdDiscount": null, "externalIdClub": null, "name": "Gold Cap",
            "description": null, "imageUrl": null, "type": "horizontal", "paymentType": "coin", "amount": 300, "clubAmount": null, "items": [{"item":
            {"__typename": "Asset2dCatalogItem", "id": "A2", "name": "Gold Cap", "thumbnailShowOff": null, "thumbnail": "https://example.invalid/gold-cap.png",
            "rarity": "RARE", "parentSubCategory": {"icon": "https://example.invalid/hats.png", "isBackgrounds": false, "zIndex": 2}}, "itemIdStr": "A2",
            "quantity": 1, "type": "ASSET2D_CATALOG_ITEM", "id": "I5"}], "starterEndDatetime": null, "positionAnchor": "bag", "positionInSection": "below_subcat",
            "positionOrder": 5, "updatedItemsAt": null, "pinPosition": "left", "pinOrder": 0, "pinImageUrl": null, "isPinEnabled": false, "color": "#32024F"},"""
    }

    private var screen: ActivityController<SelvaTiaActivity>? = null

    @After
    fun stop() {
        closeScreen(screen)
        // A bought box stays bought in the app's datastore, which outlives each test's app: the next tests start without it.
        runBlocking { signedInApp().dataStore.edit { it.remove(PurchaseStorage.purchasedKey) } }
        ShopModels.viewModelStore.clear()
        stopKoin()
    }

    @Test
    fun shopShowsTheAssetListBoxesInTheBranodorSection() {
        val screen = startShopHost { ShopTab() }.also { this.screen = it }
        // BoxesDetails' horizontal box "Street Style" is an asset-list box: it is drawn in the section titled "Boxes".
        idleMainLooperUntil { composeTexts(screen.get()).containsAll(listOf("Winter Collection", "Boxes", "Street Style")) }
        val texts = composeTexts(screen.get())
        assertTrue(texts.toString(), texts.containsAll(listOf("Boxes", "Street Style")))
    }

    @Test
    fun tappingABoxAndConfirmingBuysIt() {
        val app = signedInApp()
        runBlocking { app.component.userManagerProvider.get().refreshUser() }
        val rewards = mutableListOf<RewardsUiState>()
        // The shop tab inside the app's sheet host, as the Compose main screen draws it.
        val screen = startShopHost {
            ModalBottomSheet(Modifier, app.component.bottomSheetControllerProvider.get()) { ShopTab(openRewards = { rewards += it }) }
        }.also { this.screen = it }
        idleMainLooperUntil { "Street Style" in composeTexts(screen.get()) }
        composeNodes().first { "Street Style" in it.texts() }.click()
        // The handler's confirm sheet asks about the box; confirming buys it (BoxPurchase, then BoxOpen's gifts as the rewards).
        idleMainLooperUntil { composeTexts(screen.get()).any { it.startsWith("Buy for 150") } }
        composeNodes().first { node -> node.texts().any { it.startsWith("Buy for 150") } }.click()
        idleMainLooperUntil { rewards.isNotEmpty() }
        assertEquals(1, rewards.size)
        // A coin box is bought with the user's coins (1000 for 300), whatever the user's level.
        composeNodes().first { "Gold Cap" in it.texts() }.click()
        idleMainLooperUntil { composeTexts(screen.get()).any { it.startsWith("Buy for 300") } }
        composeNodes().first { node -> node.texts().any { it.startsWith("Buy for 300") } }.click()
        idleMainLooperUntil { rewards.size > 1 }
        assertEquals(2, rewards.size)
    }
}
