package app.graphql.adapters

import app.graphql.DeleteCommentMutation
import com.apollographql.apollo3.api.Adapter
import i9.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedCommentDeleteAdapter : Adapter<DeleteCommentMutation.DeleteCommentData> {
    val RESPONSE_NAMES = listOf("feedCommentDelete")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteCommentMutation.DeleteCommentData {
        var feedCommentDelete: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The non-nullable BooleanAdapter is used, so a JSON null here cannot be read as a
                // missing result.
                0 -> feedCommentDelete = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing "feedCommentDelete" key throws NullPointerException. The mutation result is
        // always a definite true or false.
        return DeleteCommentMutation.DeleteCommentData(
                feedCommentDelete = feedCommentDelete!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteCommentMutation.DeleteCommentData) {
        writer.name("feedCommentDelete")
        Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.feedCommentDelete)
    }
}
