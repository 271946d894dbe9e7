/*
 * Reads a Filter from a JSON string through Filter.safeValueOf and writes it back out as its
 * rawValue string.
 */
package app.input.adapters

import app.inputs.Filter
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FilterEnumAdapter : Adapter<Filter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter {
    // A null from nextString fails here with NullPointerException, not with a null Filter.
    val rawValue = reader.nextString()!!
    return Filter.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Filter,
  ) {
    writer.value(value.rawValue)
  }
}
