package app.input.adapters

import app.inputs.Type
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypeEnumAdapter : Adapter<Type> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Type {
    // A JSON null fails on !!. safeValueOf handles unknown strings.
    val rawValue = reader.nextString()!!
    return Type.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Type,
  ) {
    // Writes rawValue, the same form fromJson parses.
    writer.value(value.rawValue)
  }
}
