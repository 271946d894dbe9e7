package app.graphql.adapters

import app.graphql.FeedDetailsAndroidQuery.Data
import app.graphql.FeedDetailsAndroidQuery.FeedPostDetails
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

/**
 * Root data of the feed details query; feedPostDetails is required.
 */
object FeedPostDetailsAdapter:Adapter<Data> {
    val RESPONSE_NAMES = listOf("feedPostDetails")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Data
    ) {
        writer.name("feedPostDetails")
        // obj(true) buffers the object so TypenameAdapter5 may rewind the reader.
        TypenameAdapter5.obj(true).toJson(writer, customScalarAdapters, value.feedPostDetails)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): Data {
        var _feedPostDetails: FeedPostDetails? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _feedPostDetails = TypenameAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws when feedPostDetails is absent.
        return Data(
            feedPostDetails = _feedPostDetails!!,
        )
    }
}
