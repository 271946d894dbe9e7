/*
 * Maps a tag object with a required id, a required label and an optional icon string to
 * FeedTagFrag and back, writing the fields in the order of RESPONSE_NAMES.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

internal object ProfileAdapter5 : Adapter<FeedTagFrag> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedTagFrag {
    var id: String? = null
    var label: String? = null
    var icon: String? = null

    while (true) {
      // Index 0 is id, 1 is label and 2 is icon. Any other selectName result ends the loop, and
      // later duplicates of a field overwrite earlier ones.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> label = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> icon = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing id or label makes the matching !! throw NullPointerException, while a missing icon
    // stays null.
    return FeedTagFrag(
      id = id!!,
      label = label!!,
      icon = icon
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedTagFrag) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("label")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.label)
    writer.name("icon")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.icon)
  }

  val RESPONSE_NAMES = listOf("id", "label", "icon")
}
