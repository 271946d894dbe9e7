/*
 * Converts an asset catalog item's parentSubCategory to and from JSON, including its two camera
 * objects. CanvasItemAdapter reads the plain fields and hands camera and thumbnailCamera to the
 * two wrapper adapters. Each wrapper reads __typename, rewinds the same object and lets
 * PositionScaleAdapter read the position fields spread beside it. The wrappers are passed through
 * obj with buffered set to true, so the rewind has a buffered copy of the object to go back over.
 * On write the wrappers emit __typename and then PositionScaleAdapter's fields into the same
 * object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

/** AssetCatalogItem.parentSubCategory { id zIndex isBackgrounds camera thumbnailCamera deselectable }. */
object CanvasItemAdapter : Adapter<AssetCatalogItem.ParentSubCategory> {
    val RESPONSE_NAMES = listOf("id", "zIndex", "isBackgrounds", "camera", "thumbnailCamera", "deselectable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetCatalogItem.ParentSubCategory {
        var id: String? = null
        var zIndex: Int? = null
        var isBackgrounds: Boolean? = null
        var camera: AssetCatalogItem.Camera? = null
        var thumbnailCamera: AssetCatalogItem.ThumbnailCamera? = null
        var deselectable: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> zIndex = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> isBackgrounds = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // A null camera yields null without calling CameraWrapperAdapter; a present one is
                // buffered first so the wrapper can rewind.
                3 -> camera = Adapters.nullable(Adapters.obj(CameraWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
                4 -> thumbnailCamera = Adapters.nullable(Adapters.obj(ThumbnailCameraWrapperAdapter, true)).fromJson(reader, customScalarAdapters)
                5 -> deselectable = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // id and deselectable are required and throw at !! when absent; zIndex, isBackgrounds and
        // both cameras may be null.
        return AssetCatalogItem.ParentSubCategory(id!!, zIndex, isBackgrounds, camera, thumbnailCamera, deselectable!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetCatalogItem.ParentSubCategory) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("zIndex")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.zIndex)
        writer.name("isBackgrounds")
        Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isBackgrounds)
        writer.name("camera")
        Adapters.nullable(Adapters.obj(CameraWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.camera)
        writer.name("thumbnailCamera")
        Adapters.nullable(Adapters.obj(ThumbnailCameraWrapperAdapter, true)).toJson(writer, customScalarAdapters, value.thumbnailCamera)
        writer.name("deselectable")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.deselectable)
    }
}

/** camera { __typename ...AvatarCameraPosition }: PositionScaleAdapter reads the same object again. */
object CameraWrapperAdapter : Adapter<AssetCatalogItem.Camera> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetCatalogItem.Camera {
        var typename: String? = null
        // The loop keeps only __typename and stops on the first other result; the object is then
        // read again from its start.
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // rewind goes back to the start of the buffered object, so PositionScaleAdapter sees all
        // of its fields.
        reader.rewind()
        // __typename!! throws if the object had no __typename.
        return AssetCatalogItem.Camera(typename!!, PositionScaleAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetCatalogItem.Camera) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The position fields are written into the same object right after __typename, with no
        // nested name, matching how the fragment was read.
        PositionScaleAdapter.toJson(writer, customScalarAdapters, value.avatarCameraPosition)
    }
}

/** thumbnailCamera { __typename ...AvatarCameraPosition }, the same read as CameraWrapperAdapter. */
object ThumbnailCameraWrapperAdapter : Adapter<AssetCatalogItem.ThumbnailCamera> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssetCatalogItem.ThumbnailCamera {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // This is the same rewind as in CameraWrapperAdapter, and it relies on thumbnailCamera
        // being read with buffered set to true.
        reader.rewind()
        return AssetCatalogItem.ThumbnailCamera(typename!!, PositionScaleAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssetCatalogItem.ThumbnailCamera) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PositionScaleAdapter.toJson(writer, customScalarAdapters, value.avatarCameraPosition)
    }
}
