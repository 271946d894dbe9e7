/*
 * Maps AvatarCameraPosition to JSON with a required "position" object, handled by PointAdapter,
 * and an optional numeric "scale". As in the other adapters here, fromJson and toJson only
 * delegate to read and write.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.AvatarCameraPosition.Position
import i9.d_2.obj

object PositionScaleAdapter : Adapter2<AvatarCameraPosition> {
  val RESPONSE_NAMES = listOf(
      "position",
      "scale",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvatarCameraPosition {
    return read(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvatarCameraPosition) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Keys may come in either order: selectName results 0 and 1 follow RESPONSE_NAMES, and any other
   * result ends the loop.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvatarCameraPosition {
    var position: Position? = null
    var scale: Double? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> position = obj(PointAdapter, false).fromJson(reader, customScalarAdapters)
        1 -> scale = Adapters.NullableDoubleAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing "position" throws NullPointerException at the `!!`, while a missing or null
    // "scale" just leaves scale null.
    return AvatarCameraPosition(
      position = position!!,
      scale = scale,
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AvatarCameraPosition) {
    writer.name("position")
    obj(PointAdapter, false).toJson(writer, customScalarAdapters, value.position)

    // scale is written even when it is null, so the output always carries both keys.
    writer.name("scale")
    Adapters.NullableDoubleAdapter.toJson(writer, customScalarAdapters, value.scale)
  }
}
