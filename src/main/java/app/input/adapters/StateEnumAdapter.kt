package app.input.adapters

import app.inputs.AvatarFrame
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StateEnumAdapter : Adapter<AvatarFrame> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AvatarFrame {
    // A JSON null throws via !!. safeValueOf maps any other string.
    val rawValue = reader.nextString()!!
    return AvatarFrame.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AvatarFrame,
  ) {
    // Serialises through rawValue, matching what fromJson accepts.
    writer.value(value.rawValue)
  }
}
