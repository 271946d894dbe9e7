/*
 * Maps an AssetAvatar2dCollection, with a required id and an optional startDatetime, to and from
 * JSON. The date is read through the DateTime custom scalar from customScalarAdapters and wrapped
 * in a DateTime. On output the wrapper is removed again before that scalar's adapter writes the
 * value.
 */
package app.graphql.adapters

import app.graphql.FetchDotDataQuery.AssetAvatar2dCollection
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import h90.DateTime
import app.inputs.DateTimeScalar

public object IdStartDatetimeAdapter : Adapter2<AssetAvatar2dCollection> {

  private val RESPONSE_NAMES = listOf("id", "startDatetime")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AssetAvatar2dCollection {
    var _id: String? = null
    var _startDatetime: DateTime? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // When readScalar returns null, the safe call skips DateTime(it) and startDatetime stays
        // null, just as when the key is missing.
        1 -> _startDatetime = ScalarAdapters.readScalar<org.threeten.bp.LocalDateTime>(customScalarAdapters,
            DateTimeScalar.dateTimeScalar,reader, customScalarAdapters)?.let { DateTime(it) }
        else -> break
      }
    }
    // id must have been read, or the !! throws NullPointerException.
    return AssetAvatar2dCollection(
      id = _id!!,
      startDatetime = _startDatetime
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AssetAvatar2dCollection
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("startDatetime")
    // Only the raw value inside the DateTime is written, and a null date still goes through the
    // nullable wrapper, because the key above is written in every case.
    Adapters.nullable(customScalarAdapters.adapterFor(DateTimeScalar.dateTimeScalar)).toJson(writer,customScalarAdapters, value.startDatetime?.raw)
  }
}
