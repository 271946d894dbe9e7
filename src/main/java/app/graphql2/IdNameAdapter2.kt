/*
 * Converts a RankingArchiveDetail.OnLeague to and from a JSON object holding the string fields
 * "id" and "name". The fromJson and toJson entry points only delegate to read and write, so the
 * field handling lives in one place for both directions.
 */
package app.graphql2

import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import app.graphql2.RankingArchiveDetail.OnLeague

object IdNameAdapter2 : Adapter2<OnLeague> {
  val RESPONSE_NAMES = listOf(
      "id",
      "name",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLeague {
    return read(reader, customScalarAdapters)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLeague) {
    write(writer, customScalarAdapters, value)
  }

  /**
   * Fields may arrive in either order: selectName results 0 and 1 follow the order of
   * RESPONSE_NAMES, and any other result ends the loop.
   */
  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnLeague {
    var id: String? = null
    var name: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If either key never appeared, the `!!` throws NullPointerException instead of building a
    // partial OnLeague.
    return OnLeague(
      id = id!!,
      name = name!!,
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnLeague) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
