/*
 * Writes the variables of FeedsCommentAndroidQuery into JSON. postId is always written. vote,
 * commentId and parentId are written only when they are Optional.Present, so absent values are
 * left out instead of being sent as null.
 */
package app.graphql.adapters

import app.graphql.FeedsCommentAndroidQuery
import i9.Adapters
import i9.CustomScalarAdapters
import i9.NullableIntAdapter as IntScalarAdapter
import i9.NullableStringAdapter as StringScalarAdapter
import m9.JsonWriter
import i9.d0_2 as Optional

object VoteInputAdapter {
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedsCommentAndroidQuery,
    ) {
        // postId goes through the non-nullable StringAdapter with no presence check, so every
        // write includes it.
        writer.writeField("postId", value.postId, Adapters.StringAdapter, customScalarAdapters)
        // Adapters.present is paired with a nullable scalar adapter, so a present vote may itself
        // be null, while an absent vote writes nothing at all.
        if (value.vote is Optional.Present) {
            writer.writeField("vote", value.vote, Adapters.present(IntScalarAdapter), customScalarAdapters)
        }
        if (value.commentId is Optional.Present) {
            writer.writeField("commentId", value.commentId, Adapters.present(StringScalarAdapter), customScalarAdapters)
        }
        if (value.parentId is Optional.Present) {
            writer.writeField("parentId", value.parentId, Adapters.present(StringScalarAdapter), customScalarAdapters)
        }
    }
}
