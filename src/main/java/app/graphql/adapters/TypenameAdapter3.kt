/*
 * Decodes BoxDetailsQuery.Box by first scanning for __typename, then rewinding the reader so that
 * ShopItemAdapter reads the same object again into box. On output, __typename is written first and
 * ShopItemAdapter.write adds its fields to the same object.
 */
package app.graphql.adapters

import app.graphql.BoxDetailsQuery
import app.graphql2.ShopItemAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameAdapter3 : Adapter<BoxDetailsQuery.Box> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BoxDetailsQuery.Box {
        var _rTypename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rTypename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The fragment fields are read from the start of the same object
        reader.rewind()
        // After the rewind, ShopItemAdapter sees the whole object again, including __typename, and
        // its result becomes box.
        val _rShopItem = ShopItemAdapter.fromJson(reader, customScalarAdapters)
        // __typename is required through !!, while box is whatever ShopItemAdapter returned.
        return BoxDetailsQuery.Box(
            __typename = _rTypename!!,
            box = _rShopItem,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BoxDetailsQuery.Box
    ) {
        writer.writeField("__typename", value.__typename, Adapters.StringAdapter, customScalarAdapters)
        // This call writes no field name of its own, so the shop item fields appear as siblings of
        // __typename instead of under a box key.
        ShopItemAdapter.write(writer, customScalarAdapters, value.box)
    }
}
