/*
 * Reads and writes the Data root of FeedInteractionDeleteAndroidMutation. Its single required
 * feedInteractionDelete object is handled by NodeFragmentAdapter in both directions.
 */
package app.graphql.adapters

import app.graphql.FeedInteractionDeleteAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object FeedInteractionDeleteAdapter :
    Adapter<FeedInteractionDeleteAndroidMutation.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("feedInteractionDelete")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedInteractionDeleteAndroidMutation.Data {
    var _feedInteractionDelete: FeedInteractionDeleteAndroidMutation.FeedInteractionDelete? = null

    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // There is no Adapters.nullable wrapper here, unlike the optional fields in the
        // neighbouring adapters, so this field is treated as a required object.
        0 -> _feedInteractionDelete =
            Adapters.obj(NodeFragmentAdapter, true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the field never appeared, the variable is still null and !! throws NullPointerException.
    return FeedInteractionDeleteAndroidMutation.Data(
      _feedInteractionDelete!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedInteractionDeleteAndroidMutation.Data
  ) {
    writer.name("feedInteractionDelete")
    Adapters.obj(NodeFragmentAdapter, true).toJson(writer, customScalarAdapters, value.feedInteractionDelete)
  }
}
