/*
 * Converts an object with one optional "avatar" key to and from SquadAvatar, reading and writing
 * the nested value through GradientAdapter wrapped by obj(false) and nullable(); from stops at the
 * first key that selectName does not map to index 0.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.nullable
import i9.obj

object ProfileAdapter : Adapter<SquadAvatar> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SquadAvatar = from(reader, customScalarAdapters)

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadAvatar,
  ) = to(writer, customScalarAdapters, value)

  fun from(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): SquadAvatar {
    var _avatar: SquadAvatar.Avatar? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // A missing or null avatar leaves _avatar null, which SquadAvatar accepts, so this object
        // has no required key.
        0 -> _avatar = GradientAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SquadAvatar(
      avatar = _avatar,
    )
  }

  fun to(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SquadAvatar,
  ) {
    writer.name("avatar")
    GradientAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
  }

  val FIELD_NAMES = listOf(
    "avatar",
  )
}
