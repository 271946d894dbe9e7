/*
 * Reads and writes the root Data of the feed details query, whose one required field
 * feedPostDetails is delegated to TypenameAdapter5 wrapped by obj(true), with the same wrapping on
 * both the reading and the writing side.
 */
package app.graphql.adapters

import app.graphql.FeedDetailsAndroidQuery.Data
import app.graphql.FeedDetailsAndroidQuery.FeedPostDetails
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.obj

object FeedPostDetailsAdapter:Adapter<Data> {
    val RESPONSE_NAMES = listOf("feedPostDetails")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("feedPostDetails")
        TypenameAdapter5.obj(true).toJson(writer, customScalarAdapters, value.feedPostDetails)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        // If the feedPostDetails key is missing this stays null, and the !! below throws
        // NullPointerException.
        var _feedPostDetails: FeedPostDetails? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _feedPostDetails = TypenameAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return Data(
            feedPostDetails = _feedPostDetails!!,
        )
    }
}
