/*
 * Converts the feedComment result of the comment mutation, pairing its __typename with a fragment
 * that CommentAdapter parses from the same JSON object. fromJson first scans for __typename, then
 * rewinds the reader and hands the object to CommentAdapter. toJson writes __typename and then the
 * fragment's fields through CommentAdapter.toResponse.
 */
package app.graphql.adapters

import app.graphql.FeedCommentAndroidMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql2.CommentAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameWithFieldsAdapter2 : Adapter2<FeedCommentAndroidMutation.FeedComment> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedCommentAndroidMutation.FeedComment {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The __typename loop has already advanced the reader. rewind() is called so that
        // CommentAdapter reads the same object again rather than continuing from where the loop
        // stopped.
        reader.rewind()
        var feedCommentFrag = CommentAdapter.fromJson(reader, customScalarAdapters)
        return FeedCommentAndroidMutation.FeedComment(
            __typename = typename!!,
            feedCommentFrag = feedCommentFrag
        )
    }
    
    /**
     * No beginObject or endObject is called here, so __typename and the fragment's fields go into
     * whichever object the caller has open.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedCommentAndroidMutation.FeedComment) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        
        CommentAdapter.toResponse(writer, customScalarAdapters, value.feedCommentFrag)
    }
    
}
