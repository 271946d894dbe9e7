/*
 * Handles FeedsComment of FeedsCommentAndroidQuery, whose JSON object carries __typename together
 * with a comment fragment's fields in that same object. fromJson makes two passes: it first picks
 * out __typename, then rewinds the reader and lets CommentAdapter read the object for the
 * fragment. toJson writes __typename and then lets CommentAdapter add the fragment's keys to that
 * same object.
 */
package app.graphql.adapters

import app.graphql.FeedsCommentAndroidQuery
import app.graphql2.CommentAdapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2

/**
 * Adapter for [FeedsCommentAndroidQuery.FeedsComment].
 */
object TypedNodeAdapter2 : Adapter2<FeedsCommentAndroidQuery.FeedsComment> {
  /**
   * Only __typename is matched in the first pass; the fragment's keys are read after the rewind.
   */
  val fieldNames: List<String> = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedsCommentAndroidQuery.FeedsComment,
  ) {
    writer.name("__typename")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    CommentAdapter.fieldNames
    CommentAdapter.toJson(writer, customScalarAdapters, value.feedCommentFrag)
  }

  override fun fromJson(reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters): FeedsCommentAndroidQuery.FeedsComment {
    var typename: String? = null
    // Filled only by the second pass, never inside the loop.
    var feedCommentFragment: app.graphql2.FeedCommentFrag? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragment is read from the same object, so start over
    reader.rewind()
    // No !! is applied here, so the feedCommentFrag parameter of FeedsComment accepts a nullable
    // value.
    feedCommentFragment = CommentAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename throws NullPointerException, even if the fragment was read.
    return FeedsCommentAndroidQuery.FeedsComment(
      __typename = typename!!,
      feedCommentFrag = feedCommentFragment,
    )
  }
}
