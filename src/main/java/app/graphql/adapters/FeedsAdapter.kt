/*
 * Decodes and encodes the feed query's data object. The object holds one required list of feed
 * entries, and TypenamedNodeAdapter handles each element in both directions.
 */
package app.graphql.adapters

import app.graphql.FeedAndroidQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object FeedsAdapter : Adapter2<FeedAndroidQuery.Data> {
    val responseNames = listOf("feeds")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedAndroidQuery.Data {
        var feeds: List<FeedAndroidQuery.Feed>? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                // The list adapter wraps an obj adapter, so each array element is read as a whole
                // object by TypenamedNodeAdapter.
                0 -> feeds = Adapters.list(Adapters.obj(TypenamedNodeAdapter, true)).fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing feeds key throws at !!, while an empty array gives an empty list.
        return FeedAndroidQuery.Data(
            feeds = feeds!!
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedAndroidQuery.Data) {
        writer.name("feeds")
        Adapters.list(Adapters.obj(TypenamedNodeAdapter, true)).toResponse(writer, customScalarAdapters, value.feeds)
    }
}
