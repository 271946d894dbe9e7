/*
 * Converts the delete comment mutation's data, one required Boolean "feedCommentDelete", between
 * JSON and DeleteCommentData.
 */
package app.graphql.adapters

import app.graphql.DeleteCommentMutation
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FeedCommentDeleteAdapter : Adapter<DeleteCommentMutation.DeleteCommentData> {
    val RESPONSE_NAMES = listOf("feedCommentDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.DeleteCommentData {
        var feedCommentDelete: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // BooleanAdapter is the non-null variant, unlike the NullableBooleanAdapter used
                // elsewhere, so the value read here is a plain true or false.
                0 -> feedCommentDelete = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the key never appeared, feedCommentDelete is still null and the !! throws
        // NullPointerException.
        return DeleteCommentMutation.DeleteCommentData(
                feedCommentDelete = feedCommentDelete!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation.DeleteCommentData) {
        writer.name("feedCommentDelete")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.feedCommentDelete)
    }
}
