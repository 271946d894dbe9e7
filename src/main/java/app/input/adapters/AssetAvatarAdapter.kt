/*
 * Converts AssetAvatar constants to and from JSON strings, matching on each constant's value
 * property rather than its enum name.
 */
package app.input.adapters

import app.inputs.AssetAvatar
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object AssetAvatarAdapter : Adapter<AssetAvatar> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AssetAvatar {
    // A null string token throws here because of the non-null assertion.
    val rawValue = reader.nextString()!!
    // Unrecognised raw values map to UNKNOWN__
    return AssetAvatar.values().find { it.value == rawValue } ?: AssetAvatar.UNKNOWN__
  }

  override fun toJson(jsonWriter: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: AssetAvatar) {
    jsonWriter.value(value.value)
  }
}
