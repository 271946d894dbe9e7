/*
 * Reads and writes AssetCatalogItem.Camera, whose JSON object mixes a __typename key with the
 * fields that PositionScaleAdapter handles. fromJson takes two passes over one object: first for
 * __typename alone, then, after the rewind, for the position fields. toJson writes __typename
 * first and then the position fields into that same flat object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypedItemAdapter : Adapter<AssetCatalogItem.Camera> {

    private val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetCatalogItem.Camera {
        var typeName: String? = null
        while (true) {
            when (reader.selectName(TYPENAME_FIELDS)) {
                0 -> typeName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read again from the start of the same object
        reader.rewind()

        val avatarCameraPosition = PositionScaleAdapter.read(reader, customScalarAdapters)
        // A missing __typename makes typeName!! throw NullPointerException.
        return AssetCatalogItem.Camera(typeName!!, avatarCameraPosition)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssetCatalogItem.Camera
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PositionScaleAdapter.write(writer, customScalarAdapters, value.avatarCameraPosition)
    }
}
