/*
 * Handles Position, imported as Placement, as a JSON string: incoming text goes through
 * safeValueOf, and outgoing values write rawValue.
 */
package app.input.adapters

import app.inputs.Position as Placement
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object SortEnumAdapter : Adapter<Placement> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Placement {
    // The !! throws NullPointerException if the reader gives null.
    val rawValue = reader.nextString()!!
    return Placement.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Placement,
  ) {
    writer.value(value.rawValue)
  }
}
