/*
 * Reads Type from a JSON string using Type.safeValueOf and writes it as its rawValue string.
 */
package app.input.adapters

import app.inputs.Type
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypeEnumAdapter : Adapter<Type> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Type {
    // The !! throws NullPointerException on a null string.
    val rawValue = reader.nextString()!!
    return Type.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Type,
  ) {
    writer.value(value.rawValue)
  }
}
