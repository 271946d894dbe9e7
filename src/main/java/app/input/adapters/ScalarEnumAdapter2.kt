/*
 * Converts Trophy to and from a JSON string, reading through Trophy.safeValueOf.
 */
package app.input.adapters

import app.inputs.Trophy
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ScalarEnumAdapter2 : Adapter<Trophy> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Trophy {
    val rawValue = reader.nextString()!!
    return Trophy.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Trophy,
  ) {
    // Writes rawValue, the same string form that fromJson passes to Trophy.safeValueOf.
    writer.value(value.rawValue)
  }
}
