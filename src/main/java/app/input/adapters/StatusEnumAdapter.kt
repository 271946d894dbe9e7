/*
 * Adapts BoostLevel to a bare JSON string: reading resolves the text through safeValueOf, and
 * writing outputs rawValue.
 */
package app.input.adapters

import app.inputs.BoostLevel
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object StatusEnumAdapter : Adapter<BoostLevel> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BoostLevel {
    // The !! raises NullPointerException if nextString yields null.
    val rawValue = reader.nextString()!!
    return BoostLevel.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: BoostLevel,
  ) {
    writer.value(value.rawValue)
  }
}
