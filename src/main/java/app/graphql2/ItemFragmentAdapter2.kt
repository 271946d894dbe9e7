/*
 * Reads and writes FeedCommentFrag.Author in two passes over the same JSON object. fromJson first
 * reads only __typename, then rewinds the reader so FeedAuthorAdapter.read sees the whole object
 * again. toJson writes __typename and then lets FeedAuthorAdapter add the fragment's fields.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ItemFragmentAdapter2 :
    Adapter<FeedCommentFrag.Author> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedCommentFrag.Author {
    var __typename: String? = null
    // selectName returns 0 only for a __typename key, so the loop stops at the first other field.
    while (reader.selectName(TYPENAME_FIELDS) == 0) {
      __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
    }
    // Rewind so the fragment adapter reads the object from the start
    reader.rewind()
    val feedAuthorFrag = FeedAuthorAdapter.read(reader,
        customScalarAdapters)
    return FeedCommentFrag.Author(
        __typename = __typename!!,
        feedAuthorFrag = feedAuthorFrag
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedCommentFrag.Author
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename in the same object rather than in a nested one.
    FeedAuthorAdapter.write(writer, customScalarAdapters, value.feedAuthorFrag)

  }

  val TYPENAME_FIELDS = listOf("__typename")

}
