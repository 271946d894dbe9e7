/*
 * Reads and writes an object holding a single "action" field as FeedUserInteractionFrag, turning
 * the JSON string into a FeedInteractionType by matching rawValue. toJson mirrors fromJson by
 * writing the enum's rawValue back out.
 */
package app.graphql2

import app.inputs.FeedInteractionType
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object ActionAdapter : Adapter<FeedUserInteractionFrag> {
  public val __fieldNames: List<String> = listOf("action")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedUserInteractionFrag {
    var _action: FeedInteractionType? = null

    while (true) {
      when (reader.G0(__fieldNames)) {
        0 -> {
          val value = i9.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
          // A string with no matching rawValue maps to UNKNOWN__ instead of failing. Writing
          // UNKNOWN__ back emits UNKNOWN__'s own rawValue, not the string that was read.
          _action = FeedInteractionType.values().find { it.rawValue == value } ?:
              FeedInteractionType.UNKNOWN__
        }
        else -> break
      }
    }

    // If "action" never arrives before the loop ends, _action stays null and the !! throws
    // NullPointerException.
    return FeedUserInteractionFrag(
      action = _action!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedUserInteractionFrag
  ) {
    writer.W("action")
    writer.l0(value.action.rawValue)
  }
}
