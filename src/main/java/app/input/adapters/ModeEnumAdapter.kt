package app.input.adapters

import app.inputs.ChallengeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ModeEnumAdapter : Adapter<ChallengeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChallengeType {
    // !! throws on a JSON null. Strings outside the known set go to safeValueOf.
    val rawValue = reader.nextString()!!
    return ChallengeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChallengeType,
  ) {
    // Writes the same raw string that fromJson reads back.
    writer.value(value.rawValue)
  }
}
