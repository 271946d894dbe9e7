/*
 * Maps a Squad to and from JSON. publicId and name are required, and avatar is an optional object
 * handled by ImageAdapter.
 */
package app.graphql.adapters

import app.graphql.SquadLightInfosAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SquadRefAdapter : Adapter<SquadLightInfosAndroidQuery.Squad> {
  /**
   * Indexes 0, 1 and 2 in this list select the when branches below, so the order must stay in step
   * with them.
   */
  val RESPONSE_NAMES = listOf("publicId", "name", "avatar")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadLightInfosAndroidQuery.Squad {
    var publicId: String? = null
    var name: String? = null
    var avatar: SquadLightInfosAndroidQuery.Avatar? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> publicId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // avatar accepts JSON null through the nullable wrapper, and ImageAdapter reads the
        // object when present.
        2 -> avatar = Adapters.nullable(Adapters.obj(ImageAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // publicId and name pass through !!, so a response that lacks either one throws
    // NullPointerException. A missing avatar stays null.
    return SquadLightInfosAndroidQuery.Squad(
      publicId = publicId!!,
      name = name!!,
      avatar = avatar
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadLightInfosAndroidQuery.Squad,
  ) {
    writer.name("publicId")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("avatar")
    // Writing uses the same nullable(obj(ImageAdapter, false)) stack as reading, so the avatar
    // field keeps one shape in both directions.
    Adapters.nullable(Adapters.obj(ImageAdapter, false)).toJson(writer, customScalarAdapters, value.avatar)
  }

}
