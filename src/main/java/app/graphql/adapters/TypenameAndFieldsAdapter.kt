/*
 * Builds a FeedsPostInteraction from one JSON object. It reads __typename, rewinds, and then lets
 * ActivityAdapter parse the same object into votesInteraction. toJson mirrors this, writing
 * __typename and then ActivityAdapter's output with no key between them.
 */
package app.graphql.adapters

import app.graphql.FeedPostInteractionsAndroidQuery.FeedsPostInteraction
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.ActivityAdapter

public object TypenameAndFieldsAdapter : Adapter2<FeedsPostInteraction> {

  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedsPostInteraction {
    var __typename: String? = null
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Go back to the start of the object so the fragment adapter reads all of its fields
    reader.rewind()
    // ActivityAdapter gets the rewound reader, so it sees every key of this object, including the
    // __typename already read here.
    val interaction = ActivityAdapter.fromJson(reader, customScalarAdapters)

    return FeedsPostInteraction(
      __typename = __typename!!,
      votesInteraction = interaction
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedsPostInteraction
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ActivityAdapter.RESPONSE_NAMES
    // No key name is written before this call, so the fragment's output follows __typename in the
    // current object.
    ActivityAdapter.toJson(writer, customScalarAdapters,value.votesInteraction)
  }
}
