package app.input.adapters

import app.inputs.GameResult
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderEnumAdapter : Adapter<GameResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameResult {
    // A JSON null fails on !!. safeValueOf decides what unrecognised strings become.
    val rawValue = reader.nextString()!!
    return GameResult.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameResult,
  ) {
    // Serialises through rawValue, matching what fromJson parses.
    writer.value(value.rawValue)
  }
}
