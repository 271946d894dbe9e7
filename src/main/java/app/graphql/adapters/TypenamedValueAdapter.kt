/*
 * Converts a thumbnail camera object. __typename comes from a first pass over the object, and
 * after rewind() PositionScaleAdapter reads the same object to produce the camera position. toJson
 * writes __typename and then has PositionScaleAdapter.write emit its own fields into the same
 * object.
 */
package app.graphql.adapters

import app.graphql.AssetAvatarCatalogQuery.ThumbnailCamera
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.PositionScaleAdapter

public object TypenamedValueAdapter : Adapter2<ThumbnailCamera> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ThumbnailCamera {
    var __typename: String? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val cameraPosition = PositionScaleAdapter.fromJson(reader, customScalarAdapters)

    // The parsed fragment is stored in the avatarCameraPosition property, not under the local name
    // cameraPosition, and toJson reads it back from that property.
    return ThumbnailCamera(
      __typename = __typename!!,
      avatarCameraPosition = cameraPosition
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ThumbnailCamera
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PositionScaleAdapter.write(writer, customScalarAdapters, value.avatarCameraPosition)
  }
}
