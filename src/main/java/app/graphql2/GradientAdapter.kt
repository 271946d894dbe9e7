/*
 * Maps an avatar object with id, url and two gradient strings to SquadAvatar.Avatar and back. All
 * four fields are required strings. fromJson gathers them in the loop and the constructor call
 * forces each one, while toJson writes them in __fieldNames order.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.SquadAvatar.Avatar

public object GradientAdapter : Adapter<Avatar> {
  public val __fieldNames: List<String> = listOf("id", "url", "gradientStart", "gradientEnd")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Avatar {
    var _id: String? = null
    var _url: String? = null
    var _gradientStart: String? = null
    var _gradientEnd: String? = null

    while (true) {
      // Branch numbers match positions in __fieldNames, and any other index ends the loop.
      when (reader.G0(__fieldNames)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _gradientStart = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _gradientEnd = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Any of the four fields still null here makes its !! throw NullPointerException, so a partial
    // Avatar is never built.
    return Avatar(
      id = _id!!,
      url = _url!!,
      gradientStart = _gradientStart!!,
      gradientEnd = _gradientEnd!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Avatar
  ) {
    writer.W("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.W("url")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.W("gradientStart")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.gradientStart)
    writer.W("gradientEnd")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.gradientEnd)
  }
}
