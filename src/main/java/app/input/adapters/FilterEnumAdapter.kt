package app.input.adapters

import app.inputs.Filter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FilterEnumAdapter : Adapter<Filter> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Filter {
    // !! throws on a JSON null. Unrecognised strings are left to safeValueOf.
    val rawValue = reader.nextString()!!
    return Filter.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Filter,
  ) {
    // Writes the same raw string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
