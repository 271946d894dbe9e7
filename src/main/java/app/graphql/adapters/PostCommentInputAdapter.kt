/*
 * Writes the FeedInteractionDeleteAndroidMutation variables: postId and action always, and
 * commentId only when it is Optional.Present.
 */
package app.graphql.adapters

import app.graphql.FeedInteractionDeleteAndroidMutation
import m9.JsonWriter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.d0_2 as Optional

@Suppress("NAME_SHADOWING")
object PostCommentInputAdapter {
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedInteractionDeleteAndroidMutation) {
        writer.name("postId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.postId)
        writer.name("action")
        // action is written as its rawValue string directly, not through an adapter.
        writer.value(value.action.rawValue)
        // An absent commentId leaves the key out entirely instead of sending null.
        if (value.commentId is Optional.Present) {
            writer.name("commentId")
            Adapters.present(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.commentId)
        }
    }
}
