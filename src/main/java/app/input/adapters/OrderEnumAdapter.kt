/*
 * Turns JSON strings into GameResult via GameResult.safeValueOf, and writes a GameResult back out
 * as its rawValue string.
 */
package app.input.adapters

import app.inputs.GameResult
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object OrderEnumAdapter : Adapter<GameResult> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GameResult {
    // The !! throws NullPointerException on a null string instead of returning a result.
    val rawValue = reader.nextString()!!
    return GameResult.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GameResult,
  ) {
    writer.value(value.rawValue)
  }
}
