/*
 * Reads and writes the OnCardPack part of a season query: an image URL, a name and an item list.
 * It offers plain read and write functions instead of implementing Adapter, so callers invoke them
 * directly. All three fields are optional and nothing is forced with !!. The item list may be
 * null, and so may any of its entries.
 */
package app.graphql.adapters

import app.graphql.FetchSeasonQuery
import i9.Adapters
import i9.CustomScalarAdapters
import i9.NullableStringAdapter as StringScalarAdapter
import m9.JsonReader
import m9.JsonWriter

object ShowOffAdapter {
    /**
     * The position of each name is the index matched by the when in read.
     */
    val RESPONSE_NAMES = listOf("showOffImageUrl", "name", "items")

    fun read(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FetchSeasonQuery.OnCardPack {
        var _rShowOffImageUrl: String? = null
        var _rName: String? = null
        // The outer ? covers an absent or null list, and the inner ? covers null entries inside
        // it.
        var _rItems: List<FetchSeasonQuery.Item1?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _rShowOffImageUrl = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                1 -> _rName = StringScalarAdapter.fromJson(reader, customScalarAdapters)
                // The wrappers go from outside in: nullable list, list, nullable element, then
                // LevelQuantityAdapter. For example, [null, {...}] decodes to a two-entry list
                // whose first entry is null.
                2 -> _rItems = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typedAdapter(LevelQuantityAdapter, false)))).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return FetchSeasonQuery.OnCardPack(
            showOffImageUrl = _rShowOffImageUrl,
            name = _rName,
            items = _rItems,
        )
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchSeasonQuery.OnCardPack,
    ) {
        writer.writeField("showOffImageUrl", value.showOffImageUrl, StringScalarAdapter, customScalarAdapters)
        writer.writeField("name", value.name, StringScalarAdapter, customScalarAdapters)
        // This uses the same adapter chain as read, so the written items decode back into the same
        // shape.
        writer.writeField("items", value.items, Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.typedAdapter(LevelQuantityAdapter, false)))), customScalarAdapters)
    }
}
