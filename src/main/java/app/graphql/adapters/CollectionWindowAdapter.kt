/*
 * Converts the AssetAvatar2dCollection object of FetchCollectionQuery between JSON and its Kotlin
 * type: a required id, two optional date-times and an optional nested collection. fromJson gathers
 * the fields into local variables in whatever order the reader yields them, then builds the result
 * once the loop ends. toJson writes the four fields back in a fixed order. Both dates go through
 * the scalar adapter registered in customScalarAdapters for DateTimeScalar.dateTimeType, and the
 * nested collection is handled by ContentAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.FetchCollectionQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import org.threeten.bp.LocalDateTime as DateTime
import h90.h_2

public object CollectionWindowAdapter : Adapter<FetchCollectionQuery.AssetAvatar2dCollection> {
  /**
   * The order matters because the when branches in fromJson are keyed to positions in this list: 0
   * is id and 3 is collection.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "startDatetime", "endDatetime",
      "collection")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchCollectionQuery.AssetAvatar2dCollection {
    var _id: String? = null
    var _startDatetime: DateTime? = null
    var _endDatetime: DateTime? = null
    var _collection: FetchCollectionQuery.Collection2? = null

    // Each pass reads one field. Any result other than 0 to 3 ends the loop, so a field that never
    // appears stays null.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _startDatetime = Adapters.nullable(customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeType)).fromJson(reader, customScalarAdapters)
        2 -> _endDatetime = Adapters.nullable(customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeType)).fromJson(reader, customScalarAdapters)
        3 -> _collection = Adapters.nullable(Adapters.obj(ContentAdapter, false)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // id is required, so if it was never read, !! throws NullPointerException. Non-null dates are
    // passed to h_2 here, and toJson writes their raw property back out.
    return FetchCollectionQuery.AssetAvatar2dCollection(
      _id!!,
      _startDatetime?.let(::h_2),
      _endDatetime?.let(::h_2),
      _collection
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchCollectionQuery.AssetAvatar2dCollection
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("startDatetime")
    Adapters.nullable(customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeType)).toJson(writer, customScalarAdapters, value.startDatetime?.raw)
    writer.name("endDatetime")
    Adapters.nullable(customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeType)).toJson(writer, customScalarAdapters, value.endDatetime?.raw)
    writer.name("collection")
    Adapters.nullable(Adapters.obj(ContentAdapter, false)).toJson(writer,
        customScalarAdapters, value.collection)
  }
}
