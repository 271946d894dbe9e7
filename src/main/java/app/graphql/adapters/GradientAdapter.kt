/*
 * Reads and writes an Avatar made of four required strings: id, url, gradientStart and
 * gradientEnd. fromJson collects them in any order and builds the Avatar only once the loop ends.
 * toJson always writes all four, in the order of RESPONSE_NAMES.
 */
package app.graphql.adapters

import app.graphql.SquadInfosAndroidQuery.Avatar
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object GradientAdapter : Adapter<Avatar> {
  /**
   * Each name's position is the index the when branches below match on, so reordering this list
   * without the branches would store values in the wrong fields.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "url", "gradientStart", "gradientEnd")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Avatar {
    var id: String? = null
    var url: String? = null
    var gradientStart: String? = null
    var gradientEnd: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> url = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        2 -> gradientStart = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        3 -> gradientEnd = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Any of the four that never appeared leaves its local null, and its !! then throws
    // NullPointerException before an Avatar is built.
    return Avatar(
      id = id!!,
      url = url!!,
      gradientStart = gradientStart!!,
      gradientEnd = gradientEnd!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Avatar,
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("url")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.url)

    writer.name("gradientStart")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.gradientStart)

    writer.name("gradientEnd")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.gradientEnd)
  }
}
