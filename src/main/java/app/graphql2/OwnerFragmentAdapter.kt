/*
 * Serializes FeedFrag.Author with the same two-pass scheme: fromJson scans for __typename, rewinds
 * the reader and hands the whole object to FeedAuthorAdapter.read. toJson writes __typename first
 * and then the fragment's fields. Both outputs share one flat JSON object.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object OwnerFragmentAdapter : Adapter<FeedFrag.Author> {

    /**
     * The single entry gives __typename index 0, the value the read loop tests for.
     */
    val TYPENAME_FIELDS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            FeedFrag.Author {
        var __typename: String? = null
        while (reader.selectName(TYPENAME_FIELDS) == 0) {
            __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
        }
        // Rewind so the fragment adapter reads the object from the start
        reader.rewind()

        val feedAuthorFrag = FeedAuthorAdapter.read(reader,
                customScalarAdapters)
        return FeedFrag.Author(
                __typename = __typename!!,
                feedAuthorFrag = feedAuthorFrag
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: FeedFrag.Author
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FeedAuthorAdapter.write(writer, customScalarAdapters, value.feedAuthorFrag)

    }


}
