/*
 * Handles GiftLockReward, which has two required fields, id and type, and three optional ones:
 * quantity, itemId and item. The item is wrapped around CardUnionAdapter2.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import app.inputs.ItemType2
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object InventoryItemAdapter4 : b_2<GiftLockReward> {
    val fieldNames = listOf("id", "type", "quantity", "itemId", "item")

    override fun b(reader: g_2, customScalarAdapters: q_2): GiftLockReward {
        var id: Int? = null
        var type: ItemType2? = null
        var quantity: Int? = null
        var itemId: String? = null
        var item: GiftLockReward.Item? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = d_2.b.b(reader, customScalarAdapters)
                // The value from e_2.a is converted with ItemType2.safeValueOf, and a sends it
                // back out through type.rawValue.
                1 -> type = ItemType2.safeValueOf(e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters"))
                2 -> quantity = d_2.k.b(reader, customScalarAdapters)
                3 -> itemId = d_2.i.b(reader, customScalarAdapters)
                4 -> item = d_2.b(d_2.c(CardUnionAdapter2, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If id or type is still null, !! throws NullPointerException. quantity, itemId and item
        // may stay null.
        id!!
        type!!

        return GiftLockReward(id, type, quantity, itemId, item)
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: GiftLockReward) {
        writer.W("id")
        // writeThenName takes the id together with the next name, "type", so no writer.W("type")
        // follows. The enum's rawValue goes straight to writer.l0.
        AdapterUtils.writeThenName(value.id, d_2.b, writer, customScalarAdapters, "type")
        writer.l0(value.type.rawValue)
        writer.W("quantity")
        d_2.k.a(writer, customScalarAdapters, value.quantity)
        writer.W("itemId")
        d_2.i.a(writer, customScalarAdapters, value.itemId)
        writer.W("item")
        d_2.b(d_2.c(CardUnionAdapter2, true)).a(writer, customScalarAdapters, value.item)
    }
}
