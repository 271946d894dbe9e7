/*
 * Converts between a JSON object with an optional items array and Box.OnCardPack, sending each
 * element through LevelQuantityAdapter.
 */
package app.graphql2

import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.adapterOf
import i9.d_2.list
import i9.d_2.nullable

object ItemListAdapter2 : Adapter2<Box.OnCardPack> {
    val fieldNames = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Box.OnCardPack {
        var items: List<Box.Item2?>? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                // Both the list and its elements may be null, so [null, {...}] is kept as a
                // two-element list whose first entry is null. A missing key also leaves items
                // null.
                0 -> items = nullable(list(nullable(adapterOf(LevelQuantityAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Box.OnCardPack(
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Box.OnCardPack) {
        writer.name("items")
        nullable(list(nullable(adapterOf(LevelQuantityAdapter)))).toJson(writer, customScalarAdapters, value.items)
    }
}
