package app.boxes

import app.graphql2.ShopItemAdapter
import app.purchase.BoxAction.LevelAction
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
    private fun box(type: String, paymentType: String, amount: Int?) = ShopItemAdapter.fromJson(
        m9.g_2.of(MapJsonReader(mapOf(
            "id" to "b1", "type" to type, "paymentType" to paymentType, "amount" to amount, "clubAmount" to 40,
            "pinPosition" to "left", "pinOrder" to 0, "isPinEnabled" to false
        ))).apply { beginObject() },
        q_2(CustomScalarAdapters.Empty)
    )

    @Test
    fun coinBoxIsOfferedAtItsAmount() {
        val item = createSection(box("strip", "coin", 50), emptyList(), emptyList())
        assertTrue(item is ShopItem.PlainItem)
        assertEquals(LevelAction(50, 40), item!!.purchaseType)
    }

    @Test
    fun storeBoxWithoutItsProductAndUnpaidBoxAreDropped() {
        assertNull(createSection(box("avatarbundle", "money", null), emptyList(), emptyList()))
        assertNull(createSection(box("strip", "none", 50), emptyList(), emptyList()))
    }
}
