/*
 * Parses AvatarFrame from a JSON string with AvatarFrame.safeValueOf and serializes it back as its
 * rawValue string.
 */
package app.input.adapters

import app.inputs.AvatarFrame
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object StateEnumAdapter : Adapter<AvatarFrame> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AvatarFrame {
    // The !! throws NullPointerException when the string read is null.
    val rawValue = reader.nextString()!!
    return AvatarFrame.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AvatarFrame,
  ) {
    writer.value(value.rawValue)
  }
}
