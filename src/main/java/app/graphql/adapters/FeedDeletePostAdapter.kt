/*
 * Reads and writes the boolean result of deleting a feed post, which is a required field.
 */
package app.graphql.adapters

import app.graphql.FeedDeletePostMutation.Data
import i9.Adapter
import i9.BooleanAdapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FeedDeletePostAdapter : Adapter<Data> {

    val RESPONSE_NAMES = listOf("feedDeletePost")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var feedDeletePost: Boolean? = null

        // Only index 0 is kept; any other result breaks the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> feedDeletePost = BooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If feedDeletePost never appeared, the !! throws, so an absent result is an error rather
        // than false.
        return Data(
            feedDeletePost = feedDeletePost!!,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("feedDeletePost")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.feedDeletePost)
    }

}
