/*
 * Reads and writes one AllAvailableBox entry, made of a required id and section type, an optional
 * position and an optional update time. The time goes through the adapter registered in
 * customScalarAdapters for the DateTime scalar. On the way in the parsed value is wrapped with
 * h_2, and on the way out its raw property is written.
 */
package app.graphql.adapters

import app.graphql.FetchDotDataQuery
import i9.Adapters
import i9.CustomScalarAdapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import app.inputs.SectionType
import org.threeten.bp.LocalDateTime as DateTime
import h90.h_2

public object FeedItemAdapter : Adapter<FetchDotDataQuery.AllAvailableBox> {
  /**
   * The when branches below match on position in this list, 0 to 3, so reordering it means
   * reordering them too.
   */
  public val RESPONSE_NAMES: List<String> = listOf("id", "type", "positionOrder", "updatedItemsAt")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FetchDotDataQuery.AllAvailableBox {
    var id: String? = null
    var type: SectionType? = null
    var positionOrder: Int? = null
    var updatedItemsAt: DateTime? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        // The type arrives as a raw string that safeValueOf maps, and toJson writes rawValue back,
        // so a value read here round-trips through the same text.
        1 -> type = SectionType.safeValueOf(reader.nextString()!!)
        2 -> positionOrder = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
        // The DateTime adapter is looked up from customScalarAdapters on each call, and nullable
        // lets a JSON null leave updatedItemsAt null.
        3 -> updatedItemsAt = Adapters.nullable(customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id and type are required: if either never appeared, its local is still null and !! throws
    // NullPointerException here.
    return FetchDotDataQuery.AllAvailableBox(
      id = id!!,
      type = type!!,
      positionOrder = positionOrder,
      updatedItemsAt = updatedItemsAt?.let(::h_2)
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FetchDotDataQuery.AllAvailableBox,
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("type")
    writer.value(value.type.rawValue)

    writer.name("positionOrder")
    Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.positionOrder)

    writer.name("updatedItemsAt")
    Adapters.nullable(customScalarAdapters.adapterFor<DateTime>(DateTimeScalar.dateTimeScalar)).toJson(writer,
        customScalarAdapters, value.updatedItemsAt?.raw)
  }
}
