/*
 * Reads and writes the top-level data of the feeds-comment query, which holds one required list of
 * comments. Each element goes through TypedNodeAdapter2, wrapped in Adapters.obj with the flag
 * true, for both reading and writing.
 */
package app.graphql.adapters

import app.graphql.FeedsCommentAndroidQuery.Data
import app.graphql.FeedsCommentAndroidQuery.FeedsComment
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

public object FeedsCommentAdapter : Adapter2<Data> {
  public val RESPONSE_NAMES: List<String> = listOf("feedsComment")

  @Suppress("NAME_SHADOWING")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
    var feedsComment: List<FeedsComment>? = null

      loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> feedsComment = Adapters.list(Adapters.obj(TypedNodeAdapter2, true)).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    // feedsComment!! throws if the key never appeared, so a missing list fails the parse, while an
    // empty JSON array gives an empty list.
    return Data(
      feedsComment = feedsComment!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Data
  ) {
    writer.name("feedsComment")
    Adapters.list(Adapters.obj(TypedNodeAdapter2, true)).toJson(writer, customScalarAdapters,
        value.feedsComment)
  }
}
