/*
 * Reads and writes Currency as one JSON string: safeValueOf resolves incoming text, and rawValue
 * is what gets written.
 */
package app.input.adapters

import app.inputs.Currency
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RegionEnumAdapter : Adapter<Currency> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Currency {
    // A null from nextString throws NullPointerException because of the !!.
    val rawValue = reader.nextString()!!
    return Currency.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Currency,
  ) {
    writer.value(value.rawValue)
  }
}
