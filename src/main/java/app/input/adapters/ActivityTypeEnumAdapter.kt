/*
 * Converts ActivityType to and from a JSON string: reading matches the string against each entry's
 * rawValue, and writing emits rawValue, so any known entry round-trips unchanged.
 */
package app.input.adapters

import app.inputs.ActivityType
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ActivityTypeEnumAdapter : Adapter<ActivityType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ActivityType {
    val rawValue = reader.nextString()!!
    // A string that matches no entry, such as "DRAW", reads as UNKNOWN__ rather than throwing.
    return ActivityType.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ActivityType,
  ) {
    writer.value(value.rawValue)
  }
}
