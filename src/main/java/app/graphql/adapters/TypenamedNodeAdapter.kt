/*
 * Turns a feed entry into Feed by reading __typename, rewinding, and parsing the same object again
 * with FeedPostAdapter into feedFrag. On output it writes __typename and then calls
 * FeedPostAdapter.toJson, whereas the sibling fragment adapters call write.
 */
package app.graphql.adapters

import app.graphql.FeedAndroidQuery.Feed
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.FeedPostAdapter

public object TypenamedNodeAdapter : Adapter2<Feed> {
  public val RESPONSE_NAMES: List<String> = listOf("__typename")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Feed {
    var __typename: String? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    // __typename must have appeared in the first pass. Otherwise the !! below throws, after this
    // fragment has already been parsed.
    val feedFrag = FeedPostAdapter.fromJson(reader, customScalarAdapters)

    return Feed(
      __typename = __typename!!,
      feedFrag = feedFrag
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Feed
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    FeedPostAdapter.toJson(writer, customScalarAdapters, value.feedFrag)
  }
}
