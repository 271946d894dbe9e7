/*
 * Builds a shop item from a plain map through ShopItemAdapter.fromJson, hands it to createSection
 * with a list of store products and a second, empty list, and checks which ShopItem comes out and
 * its purchaseType. Each test builds its own box, so nothing is shared between tests.
 */
package app.boxes

import app.graphql2.ShopItemAdapter
import app.billing.Price
import app.billing.Product
import app.purchase.BoxAction.LevelAction
import app.purchase.BoxAction.ProductAction
import app.shopitem.ShopItem
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.MapJsonReader
import i9.q_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A box read from the server becomes a shop section by the payment type the server names. */
class BoxSectionFactoryTest {
    /**
     * Every field the adapter reads is given; clubAmount is fixed at 40. The object is opened with
     * beginObject before the adapter reads, so reading starts at its first field.
     */
    private fun box(type: String, paymentType: String, amount: Int?, externalId: String? = null) = ShopItemAdapter.fromJson(
        m9.g_2.of(MapJsonReader(mapOf(
            "id" to "b1", "externalId" to externalId, "type" to type, "paymentType" to paymentType, "amount" to amount, "clubAmount" to 40,
            "pinPosition" to "left", "pinOrder" to 0, "isPinEnabled" to false
        ))).apply { beginObject() },
        q_2(CustomScalarAdapters.Empty)
    )

    @Test
    fun coinBoxIsOfferedAtItsAmount() {
        // A coin box of amount 50 with clubAmount 40 gives LevelAction(50, 40).
        val item = createSection(box("strip", "coin", 50), emptyList(), emptyList())
        assertTrue(item is ShopItem.PlainItem)
        assertEquals(LevelAction(50, 40), item!!.purchaseType)
    }

    @Test
    fun storeBoxOfAnyTypeIsOfferedAtItsStoreProduct() {
        // The product is found by the box's externalId, "super.pass", whatever the box type.
        val pass = Product("super.pass", Price("5,99€", 0L, ""), null, null)
        val item = createSection(box("strip", "money", null, "super.pass"), listOf(pass), emptyList())
        assertTrue(item is ShopItem.PlainItem)
        // The expected action reuses the product's own Price, so the price is carried over
        // unchanged.
        assertEquals(ProductAction(pass.price, "super.pass", null, ""), item!!.purchaseType)
    }

    @Test
    fun storeBoxWithoutItsProductAndUnpaidBoxAreDropped() {
        // A money box with no externalId finds no product; a box paid with "none" gets no section
        // even with an amount of 50.
        assertNull(createSection(box("avatarbundle", "money", null), emptyList(), emptyList()))
        assertNull(createSection(box("strip", "none", 50), emptyList(), emptyList()))
    }
}
