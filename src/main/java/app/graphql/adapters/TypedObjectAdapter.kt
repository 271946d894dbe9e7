/*
 * Parses a Camera in two passes over one object: the loop reads only __typename, then the reader
 * is rewound and PositionScaleAdapter reads avatarCameraPosition. Writing follows the same order,
 * __typename first and then PositionScaleAdapter's fields. No object is opened or closed here, so
 * both go into the object the caller has open.
 */
package app.graphql.adapters

import app.graphql.AssetAvatarCatalogQuery.Camera
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.AvatarCameraPosition
import app.graphql2.PositionScaleAdapter

public object TypedObjectAdapter : Adapter<Camera> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Camera {
    var typename: String? = null
    var cameraPosition: AvatarCameraPosition? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The loop above picks out only __typename, and rewinding lets PositionScaleAdapter start over
    // on the same object for its own fields.
    reader.rewind()
    cameraPosition = PositionScaleAdapter.fromJson(reader, customScalarAdapters)

    return Camera(
      __typename = typename!!,
      avatarCameraPosition = cameraPosition
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Camera,
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    PositionScaleAdapter.toJson(writer, customScalarAdapters, value.avatarCameraPosition)
  }
}
