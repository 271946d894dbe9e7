package app.input.adapters

import app.inputs.BoostLevel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusEnumAdapter : Adapter<BoostLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BoostLevel {
    // A JSON null fails here through !!. Any other string goes to safeValueOf.
    val rawValue = reader.nextString()!!
    return BoostLevel.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BoostLevel,
  ) {
    // Serialises through rawValue, matching what fromJson accepts.
    writer.value(value.rawValue)
  }
}
