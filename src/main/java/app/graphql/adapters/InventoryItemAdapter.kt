/*
 * Converts a gift item from the box-opening mutation to and from JSON. Two fields are required: id
 * as a string, and type as a GiftLockType written as its rawValue and read back with safeValueOf.
 * The other four are nullable: itemId, itemIdStr, quantity and the nested item object. Their
 * adapters accept and emit JSON null, and absent keys leave them null. The nested item goes
 * through CardSearchResultAdapter wrapped by obj(true) and then nullable().
 */
package app.graphql.adapters

import app.graphql.BoxOpenMutation.Item
import app.graphql.BoxOpenMutation.Item1 as ItemOnAny
import app.inputs.GiftLockType
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableIntAdapter
import i9.NullableStringAdapter
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj

object InventoryItemAdapter: Adapter<Item> {
    val RESPONSE_NAMES = listOf("id", "type", "itemId", "itemIdStr", "quantity", "item")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Item
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("type")
        // The enum is written directly as its raw string rather than through an adapter; fromJson
        // reverses this with safeValueOf on the read string.
        writer.value(value.type.rawValue)
        writer.name("itemId")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.itemId)
        writer.name("itemIdStr")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.itemIdStr)
        writer.name("quantity")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
        writer.name("item")
        CardSearchResultAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Item {
        var _id: String? = null
        var _type: GiftLockType? = null
        var _itemId: Int? = null
        var _itemIdStr: String? = null
        var _quantity: Int? = null
        var _item: ItemOnAny? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                // Unrecognised raw values map to UNKNOWN__
                1 -> _type = GiftLockType.safeValueOf(reader.nextString()!!)
                2 -> _itemId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> _itemIdStr = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _quantity = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                // nullable() is applied outside obj(true), so a JSON null for item gives a null
                // ItemOnAny instead of being parsed as an object.
                5 -> _item = CardSearchResultAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and type must be present or their !! throws NullPointerException; the four optional
        // fields pass through as read, null included.
        return Item(
            id = _id!!,
            type = _type!!,
            itemId = _itemId,
            itemIdStr = _itemIdStr,
            quantity = _quantity,
            item = _item,
        )
    }
}
