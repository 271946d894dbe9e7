/*
 * Converts one Box of UserBoxesQuery: a required section type read as an enum, plus an optional
 * name and an optional small image URL. The type is read straight from the reader as a raw string
 * and not through an adapter. It is written back from its rawValue.
 */
package app.graphql.adapters

import app.graphql.UserBoxesQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.SectionType

public object ItemSummaryAdapter : Adapter<UserBoxesQuery.Box> {
  public val RESPONSE_NAMES: List<String> = listOf("type", "name", "smallImageUrl")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserBoxesQuery.Box {
    var _type: SectionType? = null
    var _name: String? = null
    var _smallImageUrl: String? = null

    // If nextString() returns null for type, its !! throws before safeValueOf runs. Any other
    // index ends the loop.
    loop@ while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Unknown raw values map to SectionType.UNKNOWN__
        0 -> _type = SectionType.safeValueOf(reader.nextString()!!)
        1 -> _name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> _smallImageUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // type is required, so a missing field leaves it null and !! throws NullPointerException. name
    // and smallImageUrl may stay null.
    return UserBoxesQuery.Box(
      _type!!,
      _name,
      _smallImageUrl
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserBoxesQuery.Box
  ) {
    writer.name("type")
    // Writes the enum's rawValue directly with writer.value, to match the raw string that fromJson
    // read with nextString.
    writer.value(value.type.rawValue)
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("smallImageUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.smallImageUrl)
  }
}
