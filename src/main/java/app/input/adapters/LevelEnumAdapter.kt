package app.input.adapters

import app.inputs.Level
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LevelEnumAdapter : Adapter<Level> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Level {
    // !! throws on a JSON null. safeValueOf handles unknown strings.
    val rawValue = reader.nextString()!!
    return Level.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Level,
  ) {
    // Writes the raw string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
