/*
 * Reads and writes a search result whose shape depends on its __typename. The name is read first.
 * Then, for each of Card, AssetAvatar and Asset2dCatalogItem that the name matches, the reader is
 * rewound and that fragment's adapter reads the whole object again. Fragments that don't match
 * stay null. Writing mirrors this: __typename goes first, then each non-null fragment adds its
 * fields to the same object.
 */
package app.graphql.adapters

import app.graphql.BoxOpenMutation.Item1 as ItemOnAny
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import i9.evaluate
import m9.JsonReader
import m9.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object CardSearchResultAdapter : Adapter<ItemOnAny> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemOnAny {
        var typename: String? = null

        // Reading continues only while the selected name is __typename, and any other result ends
        // the loop; a repeated __typename keeps the last value.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // Each matching inline fragment re-reads the object from its start.
        return ItemOnAny(
            __typename = typename ?: error("__typename was not found"),
            onCard = if (possibleTypes("Card").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext)) {
                // Constructor arguments are evaluated in order, so a missing __typename has
                // already thrown through error() before any fragment is read.
                reader.rewind()
                CardAdapter.readCard(reader, customScalarAdapters)
            } else null,
            onAssetAvatar = if (possibleTypes("AssetAvatar").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext)) {
                reader.rewind()
                AssetAvatarAdapter.fromJson(reader, customScalarAdapters)
            } else null,
            onAsset2dCatalogItem = if (possibleTypes("Asset2dCatalogItem").evaluate(customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext)) {
                reader.rewind()
                ItemAdapter.read(reader, customScalarAdapters)
            } else null,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemOnAny) {
        StringAdapter.toJson(writer.name("__typename"), customScalarAdapters, value.__typename)
        value.onCard?.run { CardAdapter.writeCard(writer, customScalarAdapters, this) }
        value.onAssetAvatar?.run { AssetAvatarAdapter.toJson(writer, customScalarAdapters, this) }
        value.onAsset2dCatalogItem?.run {
            ItemAdapter.write(
                writer, customScalarAdapters, this
            )
        }
    }
}
