/*
 * Converts BlockerLevel to and from a bare JSON string: fromJson looks the string up with
 * safeValueOf, and toJson writes the value's rawValue.
 */
package app.input.adapters

import app.inputs.BlockerLevel
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ChoiceEnumAdapter : Adapter<BlockerLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BlockerLevel {
    // The !! throws NullPointerException if the reader returns null.
    val rawValue = reader.nextString()!!
    return BlockerLevel.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BlockerLevel,
  ) {
    writer.value(value.rawValue)
  }
}
