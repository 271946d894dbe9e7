/*
 * Converts AssetAvatar2dCatalogItemsAndroidQuery.AssetAvatar2dCatalogItems, whose only field is a
 * list of items, each converted by TypedRecordAdapter.
 */
package app.graphql.adapters

import app.graphql.AssetAvatar2dCatalogItemsAndroidQuery
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters

@Suppress("NAME_SHADOWING")
object ItemsAdapter : Adapter<AssetAvatar2dCatalogItemsAndroidQuery.AssetAvatar2dCatalogItems> {
    val RESPONSE_NAMES: List<String> = listOf("items")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetAvatar2dCatalogItemsAndroidQuery.AssetAvatar2dCatalogItems) {
        writer.name("items")
        // obj is given true here, unlike the false used with CollectionWindowAdapter. fromJson
        // passes the same flag, so both directions treat each item alike.
        Adapters.list(Adapters.obj(TypedRecordAdapter, true))
            .toJson(writer, customScalarAdapters, value.items)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetAvatar2dCatalogItemsAndroidQuery.AssetAvatar2dCatalogItems {
        var items: List<AssetAvatar2dCatalogItemsAndroidQuery.Item>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> items = Adapters.list(Adapters.obj(TypedRecordAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // items is required. A missing key fails with NullPointerException, while an empty list is
        // accepted.
        return AssetAvatar2dCatalogItemsAndroidQuery.AssetAvatar2dCatalogItems(
            items = items!!
        )
    }
}
