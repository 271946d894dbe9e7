/*
 * Reads and writes a position made of two doubles, x and y, as ThumbnailAssetCamera.Position.
 * Fields are matched by their index in RESPONSE_NAMES.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.DoubleAdapter
import m9.JsonReader
import m9.JsonWriter

object PointAdapter2 : Adapter<ThumbnailAssetCamera.Position> {
    val RESPONSE_NAMES = listOf("x", "y")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbnailAssetCamera.Position {
        var _x: Double? = null
        var _y: Double? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _x = DoubleAdapter.fromJson(reader, customScalarAdapters)
                1 -> _y = DoubleAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both coordinates are required. If either field never appeared before the loop ended, its
        // !! throws NullPointerException and no position is built.
        return ThumbnailAssetCamera.Position(
            x = _x!!,
            y = _y!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ThumbnailAssetCamera.Position) {
        // x is always written before y, and neither can be null.
        writer.name("x")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.x)
        writer.name("y")
        DoubleAdapter.toJson(writer, customScalarAdapters, value.y)
    }
}
