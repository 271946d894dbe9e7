/*
 * Writes the input variables of FeedCommentAndroidMutation as JSON: three required strings, then
 * two optional fields. Only name and value pairs are written, so the caller must open and close
 * the enclosing object around writeInput. There is no read side.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.d0_2 as Optional
import m9.JsonWriter
import app.graphql.FeedCommentAndroidMutation

object CreatePostInputAdapter {
    fun writeInput(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedCommentAndroidMutation) {
        writer.name("postId")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.postId)
        writer.name("text")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.text)
        writer.name("idempotencyKey")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.idempotencyKey)
        // Optional fields are only written when present
        if (value.parentId is Optional.Present) {
            writer.name("parentId")
            // A Present wrapper holding null still goes through NullableStringAdapter, so parentId
            // can be sent as an explicit null; when it is not Present, the key is left out.
            Adapters.present(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, value.parentId)
        }
        if (value.mentionedUsers is Optional.Present) {
            writer.name("mentionedUsers")
            Adapters.present(Adapters.nullable(Adapters.list(Adapters.StringAdapter))).write(writer, customScalarAdapters, value.mentionedUsers)
        }
    }
}
