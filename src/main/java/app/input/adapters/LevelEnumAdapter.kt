/*
 * Maps between Level and a plain JSON string: parsing goes through Level.safeValueOf and writing
 * emits rawValue.
 */
package app.input.adapters

import app.inputs.Level
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object LevelEnumAdapter : Adapter<Level> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Level {
    // The !! throws NullPointerException when the reader produces null.
    val rawValue = reader.nextString()!!
    return Level.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Level,
  ) {
    writer.value(value.rawValue)
  }
}
