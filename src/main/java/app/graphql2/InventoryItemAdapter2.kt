/*
 * Converts GiftLock in both directions. b fills seven locals as reader.G0 yields indices into
 * fieldNames, and builds the GiftLock once an index outside 0..6 ends the loop. a writes the same
 * seven names in list order, each followed by its value, through the same adapters.
 */
package app.graphql2

import app.inputs.GiftLockType as ItemType
import app.graphql2.CardUnionAdapter as OfferAdapter2Item
import i9.b_2
import i9.d_2
import i9.e_2
import i9.q_2
import m9.g_2
import m9.h_2

object InventoryItemAdapter2 : b_2<GiftLock> {


    /**
     * Order ties each name to the branch number in b. srcKey and itemIdStr both go through d_2.i,
     * and quantity and itemId both go through d_2.k. Swapping two names of the same kind would not
     * fail; it would silently swap their values.
     */
    val fieldNames = listOf("id", "type", "quantity", "srcKey", "itemIdStr", "itemId", "item")

    override fun b(reader: g_2, customScalarAdapters: q_2): GiftLock {
        var id: Int? = null
        var type: ItemType? = null
        var quantity: Int? = null
        var srcKey: String? = null
        var itemIdStr: String? = null
        var itemId: Int? = null
        var item: GiftLock.Item? = null

        OUTER@ while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = d_2.b.b(reader, customScalarAdapters)
                1 -> {
                    val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // Raw values without a matching constant map to UNKNOWN__
                    type = ItemType.values().find { it.rawValue == rawValue } ?: ItemType.UNKNOWN__
                }
                2 -> quantity = d_2.k.b(reader, customScalarAdapters)
                3 -> srcKey = d_2.i.b(reader, customScalarAdapters)
                4 -> itemIdStr = d_2.i.b(reader, customScalarAdapters)
                5 -> itemId = d_2.k.b(reader, customScalarAdapters)
                // item uses OfferAdapter2Item, the import alias for CardUnionAdapter, wrapped
                // first by d_2.c and then by d_2.b. The writer below applies the same wrapping, so
                // both sides match.
                6 -> item = d_2.b(d_2.c(OfferAdapter2Item, true)).b(reader, customScalarAdapters)
                else -> break@OUTER
            }
        }

        // Only id and type are forced with !!, so a missing id or type throws
        // NullPointerException. The other five stay null when their names never come up.
        return GiftLock(
            id = id!!,
            type = type!!,
            quantity = quantity,
            srcKey = srcKey,
            itemIdStr = itemIdStr,
            itemId = itemId,
            item = item
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: GiftLock) {
        writer.W("id")
        d_2.b.a(writer, customScalarAdapters, value.id)

        writer.W("type")
        // As with the other enums here, UNKNOWN__ writes its own rawValue rather than the string
        // that was read.
        writer.l0(value.type.rawValue)

        writer.W("quantity")
        d_2.k.a(writer, customScalarAdapters, value.quantity)

        writer.W("srcKey")
        d_2.i.a(writer, customScalarAdapters, value.srcKey)

        writer.W("itemIdStr")
        d_2.i.a(writer, customScalarAdapters, value.itemIdStr)

        writer.W("itemId")
        d_2.k.a(writer, customScalarAdapters, value.itemId)

        writer.W("item")
        d_2.b(d_2.c(OfferAdapter2Item, true)).a(writer, customScalarAdapters, value.item)
    }

}
