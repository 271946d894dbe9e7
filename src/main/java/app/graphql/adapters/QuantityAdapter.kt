/*
 * Converts the Item of UserBoxesQuery, holding one optional integer quantity, between JSON and
 * Item. The library's nullable integer adapter is used in both directions.
 */
package app.graphql.adapters

import app.graphql.UserBoxesQuery.Item
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object QuantityAdapter : Adapter<Item> {
    val RESPONSE_NAMES = listOf(
        "quantity"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Item {
        var quantity: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> quantity = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! is used here, so a missing key leaves quantity null and Item is still built.
        return Item(quantity = quantity)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Item) {
        writer.name("quantity")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.quantity)
    }
}
