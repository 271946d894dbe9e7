/*
 * Converts a competition record between JSON and DranoVioCompetitionDetails over the seven fields
 * in __fieldNames. fromJson puts each field it meets into a nullable local and builds the object
 * once the loop ends. toJson names every key in list order and writes each value with its own
 * adapter.
 */
package app.graphql2

import app.graphql.adapters.ScalarAdapters
import app.inputs.DateTimeScalar
import h90.h_2
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object EventAdapter : Adapter<DranoVioCompetitionDetails> {
  /**
   * Positions here match the when branch numbers in fromJson (0 is "id", 6 is "endDate"), so
   * reordering or inserting a name means renumbering the branches.
   */
  public val __fieldNames: List<String> = listOf("id", "name", "iconUrl", "iconEmoji",
      "backgroundColor", "startDate", "endDate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DranoVioCompetitionDetails {
    var _id: String? = null
    var _name: String? = null
    var _iconUrl: String? = null
    var _iconEmoji: String? = null
    var _backgroundColor: String? = null
    var _startDate: h_2? = null
    var _endDate: h_2? = null

    while (true) {
      // An index outside 0..6 ends the loop. Each matched branch overwrites its local, so a
      // repeated field keeps the last value read.
      when (reader.G0(__fieldNames)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _iconUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> _iconEmoji = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> _backgroundColor = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // startDate and endDate are read through different paths: startDate through
        // dateTimeWrapperAdapter, and endDate through ScalarAdapters.readNullable with
        // DateTimeScalar.dateTimeScalar. toJson writes both through dateTimeWrapperAdapter.
        5 -> _startDate = customScalarAdapters.dateTimeWrapperAdapter()
            .fromJson(reader, customScalarAdapters)
        6 -> _endDate = ScalarAdapters.readNullable(customScalarAdapters, DateTimeScalar.dateTimeScalar, reader,
            customScalarAdapters)
        else -> break
      }
    }

    // id, name, backgroundColor and startDate are required: if any is still null here, its !!
    // throws NullPointerException. iconUrl, iconEmoji and endDate pass through as null.
    return DranoVioCompetitionDetails(
      id = _id!!,
      name = _name!!,
      iconUrl = _iconUrl,
      iconEmoji = _iconEmoji,
      backgroundColor = _backgroundColor!!,
      startDate = _startDate!!,
      endDate = _endDate
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DranoVioCompetitionDetails
  ) {
    writer.W("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.W("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.W("iconUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    writer.W("iconEmoji")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconEmoji)
    writer.W("backgroundColor")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.backgroundColor)
    writer.W("startDate")
    customScalarAdapters.dateTimeWrapperAdapter().toJson(writer,
        customScalarAdapters, value.startDate)
    writer.W("endDate")
    // endDate may be null, so the wrapper adapter is wrapped in Adapters.nullable here, unlike
    // startDate above.
    Adapters.nullable(customScalarAdapters.dateTimeWrapperAdapter()).toJson(writer,
        customScalarAdapters, value.endDate)
  }
}
