/*
 * Decodes and encodes the feedComment object of FeedCommentAndroidMutation. The nested object
 * itself is handled by TypenameWithFieldsAdapter2, wrapped through Adapters.typedAdapter the same
 * way in both directions.
 */
package app.graphql.adapters

import app.graphql.FeedCommentAndroidMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FeedCommentAdapter : Adapter<FeedCommentAndroidMutation.FeedCommentData> {
    val RESPONSE_NAMES = listOf("feedComment")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FeedCommentAndroidMutation.FeedCommentData {
        var _rFeedComment: FeedCommentAndroidMutation.FeedComment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The wrapping here matches toJson exactly, so the comment object is read and
                // written by one adapter chain; it is not wrapped in Adapters.nullable.
                0 -> _rFeedComment = Adapters.typedAdapter(TypenameWithFieldsAdapter2, true).fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // feedComment is required: the !! throws if the key was absent or its value null.
        return FeedCommentAndroidMutation.FeedCommentData(
            feedComment = _rFeedComment!!
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedCommentAndroidMutation.FeedCommentData
    ) {
        writer.writeField("feedComment", value.feedComment, Adapters.typedAdapter(TypenameWithFieldsAdapter2, true), customScalarAdapters)
    }
}
