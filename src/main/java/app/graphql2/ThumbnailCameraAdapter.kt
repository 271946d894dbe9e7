/*
 * Converts a shop collection's thumbnail camera between JSON and ShopCollection.ThumbnailCamera,
 * reading __typename here and leaving the fragment's fields to CropAdapter; writing emits
 * __typename first, then lets CropAdapter continue the same JSON object.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/** thumbnailCamera { __typename ...ThumbnailAssetCamera }: CropAdapter reads the same object again. */
object ThumbnailCameraAdapter : Adapter<ShopCollection.ThumbnailCamera> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ShopCollection.ThumbnailCamera {
        var typename: String? = null
        // The loop keeps reading only while selectName gives index 0 and stops at any other key.
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = StringAdapter.fromJson(reader, customScalarAdapters)
        reader.rewind()
        // typename!! throws when no __typename key came before the loop stopped.
        return ShopCollection.ThumbnailCamera(typename!!, CropAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ShopCollection.ThumbnailCamera) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CropAdapter.toJson(writer, customScalarAdapters, value.thumbnailAssetCamera)
    }
}
