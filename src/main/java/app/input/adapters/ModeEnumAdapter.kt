/*
 * Adapts ChallengeType to a single JSON string value: fromJson resolves the text with safeValueOf,
 * and toJson emits rawValue.
 */
package app.input.adapters

import app.inputs.ChallengeType
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ModeEnumAdapter : Adapter<ChallengeType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ChallengeType {
    // If nextString returns null, the !! throws NullPointerException before any lookup runs.
    val rawValue = reader.nextString()!!
    return ChallengeType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ChallengeType,
  ) {
    writer.value(value.rawValue)
  }
}
