/*
 * Reads and writes a CameraThumbnail from its position, crop and scale fields, holding position as
 * ThumbnailAssetCamera.Position and crop as ThumbnailAssetCamera.Crop. Position is required, while
 * crop and scale may be missing or null. toJson writes all three names every time, in list order.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableDoubleAdapter
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj
import app.graphql2.SizeAdapter as CameraCropAdapter
import app.graphql2.PointAdapter2 as CameraPositionAdapter

object CropAdapter : Adapter<CameraThumbnail> {
    val responseNames = listOf("position", "crop", "scale")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): CameraThumbnail {
        var position: ThumbnailAssetCamera.Position? = null
        var crop: ThumbnailAssetCamera.Crop? = null
        var scale: Double? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                // Unlike crop, position is not wrapped with nullable(), which matches its non-null
                // field in CameraThumbnail; if the name never appears, position!! below throws
                // NullPointerException.
                0 -> position = CameraPositionAdapter.obj(false)
                        .fromJson(reader, customScalarAdapters) as ThumbnailAssetCamera.Position
                1 -> crop = CameraCropAdapter.obj(false).nullable()
                        .fromJson(reader, customScalarAdapters) as ThumbnailAssetCamera.Crop?
                2 -> scale = NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return CameraThumbnail(
                            position = position!!,
                            crop = crop,
                            scale = scale
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: CameraThumbnail
    ) {
        writer.name("position")
        CameraPositionAdapter.obj(false).toJson(writer, customScalarAdapters, value.position)
        writer.name("crop")
        CameraCropAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.crop)
        writer.name("scale")
        // scale goes through the nullable double adapter in both directions, so a null scale stays
        // null and is not turned into a number.
        NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.scale)
    }
}
