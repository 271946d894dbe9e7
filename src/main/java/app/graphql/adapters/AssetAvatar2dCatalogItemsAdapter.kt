/*
 * Maps the data object of AssetAvatar2dCatalogItemsAndroidQuery to and from JSON. fromJson looks
 * for the single assetAvatar2dCatalogItems key and decodes its value with ItemsAdapter wrapped by
 * Adapters.obj. toJson writes that key and encodes the value through the same wrapped adapter, so
 * the two directions must keep the same nested adapter.
 */
package app.graphql.adapters

import app.graphql.AssetAvatar2dCatalogItemsAndroidQuery.AssetAvatar2dCatalogItems
import app.graphql.AssetAvatar2dCatalogItemsAndroidQuery.Data
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object AssetAvatar2dCatalogItemsAdapter : Adapter<Data> {
    val RESPONSE_NAMES = listOf(
        "assetAvatar2dCatalogItems"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var assetAvatar2dCatalogItems: AssetAvatar2dCatalogItems? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> assetAvatar2dCatalogItems = Adapters.obj(ItemsAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The field is required: if the loop ended before case 0 ever ran, the variable is still
        // null and !! throws NullPointerException.
        return Data(assetAvatar2dCatalogItems = assetAvatar2dCatalogItems!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("assetAvatar2dCatalogItems")
        Adapters.obj(ItemsAdapter).toJson(writer, customScalarAdapters, value.assetAvatar2dCatalogItems)
    }
}
