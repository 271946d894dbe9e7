/*
 * Reads and writes FeedDetailsFragment.Content as a __typename string plus a fragment handled by
 * FeedItemAdapter. read first scans for __typename, then rewinds the reader and hands the same
 * object to FeedItemAdapter.fromReader. write emits __typename and then lets
 * FeedItemAdapter.writeTo add its fields to the same object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.FeedDetailsFragment.Content as FeedDetailsContent

object TypenameHolderAdapter : Adapter2<FeedDetailsContent> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : FeedDetailsContent {
        var typename: String? = null
        // Only a __typename matched before any other selectName result is kept. Otherwise typename
        // stays null and the !! below throws.
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val feedContentFrag = FeedItemAdapter.fromReader(reader, customScalarAdapters)
        return FeedDetailsContent(
            __typename = typename!!,
            feedContentFrag = feedContentFrag
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedDetailsContent) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        FeedItemAdapter.writeTo(writer, customScalarAdapters, value.feedContentFrag)
    }
}
