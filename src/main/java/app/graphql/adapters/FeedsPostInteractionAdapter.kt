/*
 * Parses the top-level Data of the feed post interactions query, which is one required list whose
 * entries may each be null. TypenameAndFieldsAdapter handles each entry that is present. toJson
 * writes the same list shape back under the single field name.
 */
package app.graphql.adapters

import app.graphql.FeedPostInteractionsAndroidQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object FeedsPostInteractionAdapter : Adapter<FeedPostInteractionsAndroidQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("feedsPostInteraction")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedPostInteractionsAndroidQuery.Data {
    var feedsPostInteraction: List<FeedPostInteractionsAndroidQuery.FeedsPostInteraction?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The list itself must be present, but nullable lets any single entry be a JSON null, so
        // the result can hold nulls between real items.
        0 -> feedsPostInteraction =
            Adapters.list(Adapters.nullable(Adapters.objectAdapter(TypenameAndFieldsAdapter, true))
        ).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If feedsPostInteraction never appeared, the local is still null and !! throws here.
    return FeedPostInteractionsAndroidQuery.Data(
      feedsPostInteraction = feedsPostInteraction!!
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: FeedPostInteractionsAndroidQuery.Data,
  ) {
    writer.name("feedsPostInteraction")
    Adapters.list(Adapters.nullable(Adapters.objectAdapter(TypenameAndFieldsAdapter, true))).toJson(writer,
        customScalarAdapters, value.feedsPostInteraction)
  }
}
