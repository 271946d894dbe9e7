/*
 * Converts a SubCategory between its JSON response form and the model object, in both directions.
 * fromResponse walks the object's keys, matches each against responseNames by position, and keeps
 * each decoded value in its own local variable. The model is built only after the loop ends, so
 * key order in the input does not matter. toResponse writes the same ten keys in the fixed order
 * of responseNames, each with the adapter used to read it, so written output reads back through
 * fromResponse. Nested camera objects are handed to TypedObjectAdapter and ThumbnailCameraAdapter.
 */
package app.graphql.adapters

import app.graphql.AssetAvatarCatalogQuery
import app.graphql.adapters.TypenamedValueAdapter as ThumbnailCameraAdapter
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object CardDataAdapter : Adapter2<AssetAvatarCatalogQuery.SubCategory> {
    /**
     * The position of each name in this list is the branch number in fromResponse's when, so the
     * list and the when must change together. For example, "camera" sits at index 7 and selects
     * the TypedObjectAdapter branch; inserting a name before it would send camera data to the
     * wrong adapter.
     */
    val responseNames = listOf("id", "name", "icon", "deselectable", "isBackgrounds", "thumbnailCompanions", "trackingName", "camera", "thumbnailCamera", "zIndex")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetAvatarCatalogQuery.SubCategory {
        var id: String? = null
        var name: String? = null
        var icon: String? = null
        var deselectable: Boolean? = null
        var isBackgrounds: Boolean? = null
        var thumbnailCompanions: List<String>? = null
        var trackingName: String? = null
        var camera: AssetAvatarCatalogQuery.Camera? = null
        var thumbnailCamera: AssetAvatarCatalogQuery.ThumbnailCamera? = null
        var zIndex: Int? = null
        // Loops until selectName returns a value that no branch lists, and the else branch then
        // stops reading.
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> id = Adapters.StringAdapter.fromResponse(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromResponse(reader, customScalarAdapters)
                2 -> icon = Adapters.NullableStringAdapter.fromResponse(reader, customScalarAdapters)
                3 -> deselectable = Adapters.BooleanAdapter.fromResponse(reader, customScalarAdapters)
                4 -> isBackgrounds = Adapters.NullableBooleanAdapter.fromResponse(reader, customScalarAdapters)
                // thumbnailCompanions is a list of non-null strings read with StringAdapter,
                // unlike icon and trackingName, which use the nullable string adapter.
                5 -> thumbnailCompanions = Adapters.list(Adapters.StringAdapter).fromResponse(reader, customScalarAdapters)
                6 -> trackingName = Adapters.NullableStringAdapter.fromResponse(reader, customScalarAdapters)
                // The nullable wrapper around obj lets camera come back as null. The same
                // composition is used in toResponse, so both directions treat the nested object
                // alike.
                7 -> camera = Adapters.nullable(Adapters.obj(TypedObjectAdapter, true)).fromResponse(reader, customScalarAdapters)
                8 -> thumbnailCamera = Adapters.nullable(Adapters.obj(ThumbnailCameraAdapter, true)).fromResponse(reader, customScalarAdapters)
                9 -> zIndex = Adapters.NullableIntAdapter.fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // id, name, deselectable and thumbnailCompanions are required: if any one was never read,
        // its !! throws a NullPointerException. The other six fields stay null when their keys are
        // absent.
        return AssetAvatarCatalogQuery.SubCategory(
            id = id!!,
            name = name!!,
            icon = icon,
            deselectable = deselectable!!,
            isBackgrounds = isBackgrounds,
            thumbnailCompanions = thumbnailCompanions!!,
            trackingName = trackingName,
            camera = camera,
            thumbnailCamera = thumbnailCamera,
            zIndex = zIndex
        )
    }

    /**
     * Writes only name and value pairs and never opens or closes an object itself. Keys are always
     * written in this fixed order, and nullable fields are still named even when their value is
     * null.
     */
    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetAvatarCatalogQuery.SubCategory) {
        writer.name("id")
        Adapters.StringAdapter.toResponse(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.StringAdapter.toResponse(writer, customScalarAdapters, value.name)
        writer.name("icon")
        Adapters.NullableStringAdapter.toResponse(writer, customScalarAdapters, value.icon)
        writer.name("deselectable")
        Adapters.BooleanAdapter.toResponse(writer, customScalarAdapters, value.deselectable)
        writer.name("isBackgrounds")
        Adapters.NullableBooleanAdapter.toResponse(writer, customScalarAdapters, value.isBackgrounds)
        writer.name("thumbnailCompanions")
        Adapters.list(Adapters.StringAdapter).toResponse(writer, customScalarAdapters, value.thumbnailCompanions)
        writer.name("trackingName")
        Adapters.NullableStringAdapter.toResponse(writer, customScalarAdapters, value.trackingName)
        writer.name("camera")
        // Mirrors the adapter chain used when reading camera, so a null camera is written the same
        // way it is read.
        Adapters.nullable(Adapters.obj(TypedObjectAdapter, true)).toResponse(writer, customScalarAdapters, value.camera)
        writer.name("thumbnailCamera")
        Adapters.nullable(Adapters.obj(ThumbnailCameraAdapter, true)).toResponse(writer, customScalarAdapters, value.thumbnailCamera)
        writer.name("zIndex")
        Adapters.NullableIntAdapter.toResponse(writer, customScalarAdapters, value.zIndex)
    }
}
