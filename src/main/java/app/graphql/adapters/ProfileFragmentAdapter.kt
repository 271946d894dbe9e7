/*
 * Converts ThumbnailCamera objects, made of a __typename string plus a thumbnailAssetCamera part
 * handled by CropAdapter, to and from JSON.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.FetchCollectionQuery.ThumbnailCamera
import app.graphql2.CropAdapter
import m9.JsonReader
import m9.JsonWriter

object ProfileFragmentAdapter : Adapter<ThumbnailCamera> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbnailCamera {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                else -> break
            }
        }

        // Without the rewind, CropAdapter.fromJson would continue from where the __typename scan
        // stopped. Crop is read before typename!! is evaluated, so a missing __typename throws
        // only after CropAdapter has parsed the object.
        reader.rewind()
        val crop = CropAdapter.fromJson(reader, customScalarAdapters)
        return ThumbnailCamera(
            typename!!,
                crop
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThumbnailCamera) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // No object is opened between the two writes, so CropAdapter's output follows __typename
        // in the current writer context.
        CropAdapter.toJson(writer, customScalarAdapters, value.thumbnailAssetCamera)
    }

    val RESPONSE_NAMES = listOf("__typename")
}
