/*
 * Serializes a CommentState2 value as up to four optional string fields. Only writing is
 * supported, because fromJson always throws UnsupportedOperationException. toJson delegates to
 * writeOptionalFields, which checks each Optional field and emits a name/value pair only when it
 * is Optional.Present.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import i9.d0_2 as Optional
import app.graphql.FeedNotificationsAndroidQuery as CommentState2
import m9.JsonReader
import m9.JsonWriter

object CommentStateAdapter : Adapter<CommentState2> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentState2 {
        throw UnsupportedOperationException()
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentState2) {
        writeOptionalFields(writer, customScalarAdapters, value)
    }

    // Writes only the fields that are present
    @JvmStatic
    fun writeOptionalFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommentState2) {
        // Example: if only lastCommentId is Present, the output holds just the lastCommentId pair.
        // A Present value holding null still has its name written, since the inner adapter is
        // nullable. No object is opened here, so the caller must already be inside one.
        if (value.lastCommentDate is Optional.Present) {
            writer.name("lastCommentDate")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.lastCommentDate)
        }
        if (value.lastCommentId is Optional.Present) {
            writer.name("lastCommentId")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.lastCommentId)
        }
        if (value.lastInteractionDate is Optional.Present) {
            writer.name("lastInteractionDate")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.lastInteractionDate)
        }
        if (value.lastInteractionId is Optional.Present) {
            writer.name("lastInteractionId")
            Adapters.optional(Adapters.NullableStringAdapter).toJson(writer, customScalarAdapters, value.lastInteractionId)
        }
    }
}
