/*
 * Converts PositionAnchor, imported under the alias SectionCategory, to and from a JSON string
 * using safeValueOf to read and rawValue to write.
 */
package app.input.adapters

import app.inputs.PositionAnchor as SectionCategory
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RoleEnumAdapter : Adapter<SectionCategory> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SectionCategory {
    // The !! throws NullPointerException on a null string.
    val rawValue = reader.nextString()!!
    return SectionCategory.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SectionCategory,
  ) {
    writer.value(value.rawValue)
  }
}
