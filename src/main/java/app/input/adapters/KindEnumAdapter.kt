/*
 * Serializes Kind as its rawValue string and parses incoming strings back through
 * Kind.safeValueOf.
 */
package app.input.adapters

import app.inputs.Kind
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object KindEnumAdapter : Adapter<Kind> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Kind {
    // The !! makes a null JSON string throw NullPointerException.
    val rawValue = reader.nextString()!!
    return Kind.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Kind,
  ) {
    writer.value(value.rawValue)
  }
}
