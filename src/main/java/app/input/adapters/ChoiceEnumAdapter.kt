package app.input.adapters

import app.inputs.BlockerLevel
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ChoiceEnumAdapter : Adapter<BlockerLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockerLevel {
    // !! throws on a JSON null. safeValueOf decides what unrecognised strings become.
    val rawValue = reader.nextString()!!
    return BlockerLevel.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockerLevel,
  ) {
    // Writes the same raw string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
