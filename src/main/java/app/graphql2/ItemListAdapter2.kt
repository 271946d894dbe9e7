package app.graphql2

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter as Adapter2

/**
 * Both the list and each of its entries may be null. A missing items key gives a null list.
 */
object ItemListAdapter2 : Adapter2<Box.CardPack> {
    val fieldNames = listOf("items")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Box.CardPack {
        var items: List<LevelQuantity?>? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                0 -> items = nullable(list(nullable(adapterOf(LevelQuantityAdapter)))).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return Box.CardPack(
            items = items
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Box.CardPack) {
        writer.name("items")
        nullable(list(nullable(adapterOf(LevelQuantityAdapter)))).toJson(writer, customScalarAdapters, value.items)
    }
}
