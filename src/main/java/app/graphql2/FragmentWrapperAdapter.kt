package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

/**
 * Reads and writes one object that carries a __typename plus the fields of a single fragment, and
 * wraps them into AssetCatalogItem.Camera1.
 */
object FragmentWrapperAdapter : Adapter<AssetCatalogItem.Camera1> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetCatalogItem.Camera1 {
        var __typename: String? = null
        // Only __typename is picked up here. The loop stops at the first other name or at the end
        // of the object.
        while (reader.selectName(TYPENAME_FIELD) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }
        // Go back to the start of the object so the fragment adapter can read it again
        reader.rewind()

        val avatarCamera = PositionScaleAdapter.fromJson(reader, customScalarAdapters)
        return AssetCatalogItem.Camera1(
            __typename = __typename!!,
            avatarCameraPosition = avatarCamera,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetCatalogItem.Camera1) {
        val secondaryCamera = value
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, secondaryCamera.__typename)
        // The fragment's fields go into the same JSON object right after __typename, with no name
        // of their own.
        PositionScaleAdapter.toJson(
            writer,
            customScalarAdapters,
            secondaryCamera.avatarCameraPosition,
        )
    }

    val TYPENAME_FIELD = listOf("__typename")
}
