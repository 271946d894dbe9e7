/*
 * Describes the feedCommentDelete mutation: one comment id is sent as the variable commentId, and
 * FeedCommentDeleteAdapter reads the reply as a non-null Boolean in DeleteCommentData. Equality
 * and hashing follow the id alone.
 */
package app.graphql

import app.graphql.adapters.FeedCommentDeleteAdapter
import i9.Adapter
import i9.CustomScalarAdapters
import i9.Mutation
import i9.StringAdapter
import m9.JsonWriter
import i9.obj

class DeleteCommentMutation(val commentId: String) : Mutation<DeleteCommentMutation.DeleteCommentData> {

    /**
     * feedCommentDelete is a plain Boolean, not nullable, so the model has no slot for a missing
     * value.
     */
    data class DeleteCommentData(
        val feedCommentDelete: Boolean
    ) : Mutation.Data {
        override fun toString(): String = "Data(feedCommentDelete=$feedCommentDelete)"
    }

    /**
     * The document types commentId as ID!, and here it is written through StringAdapter, so the id
     * travels as a JSON string.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("commentId")
        StringAdapter.toJson(writer, customScalarAdapters, commentId)
    }

    override fun rootField() = rootFieldOf("Mutation")
    override fun adapter(): Adapter<DeleteCommentData> = FeedCommentDeleteAdapter.obj()

    override fun id() = "0a9ecd1ccb206003007570e5085d75eba10e626d57fc053635346bb9847987f4"

    override fun document() = "mutation FeedCommentDeleteAndroid(${'$'}commentId: ID!) { feedCommentDelete(commentId: ${'$'}commentId) }"

    override fun name() = "FeedCommentDeleteAndroid"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeleteCommentMutation) return false
        if (commentId != other.commentId) return false
        return true
    }

    override fun hashCode(): Int {
        return commentId.hashCode()
    }

    override fun toString(): String {
        return "FeedCommentDeleteAndroidMutation(commentId=$commentId)"
    }
}
