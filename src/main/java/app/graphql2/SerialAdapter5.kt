package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SerialAdapter5 : Adapter<ClubSubscription> {
  val FIELD_NAMES = listOf(
    "serial"
  )

  /**
   * "serial" is required: a missing key throws when the result is built, and IntAdapter does not
   * accept a JSON null. A repeated key keeps the last value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClubSubscription {
    var serial: Int? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> serial = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return ClubSubscription(
      serial = serial!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClubSubscription) {
    writer.name("serial")
    IntAdapter.toJson(writer, customScalarAdapters, value.serial)
  }
}
