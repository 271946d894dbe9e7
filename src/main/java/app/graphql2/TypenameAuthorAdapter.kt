/*
 * Reads a feed author object whose __typename sits next to the fields of a fragment. It first
 * takes __typename, then rewinds and lets FeedAuthorAdapter read the fragment from the same
 * object.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameAuthorAdapter : Adapter2<FeedDetailsFragment.Author> {
    private val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedDetailsFragment.Author {
        var typeName: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typeName = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // After the loop the reader has moved past __typename. Rewinding lets FeedAuthorAdapter
        // see the same object's fields from the start.
        reader.rewind()

        // typeName must be present; otherwise the !! on the next line throws NullPointerException
        // after the fragment has been read.
        val feedAuthorFrag = FeedAuthorAdapter.read(reader, customScalarAdapters);
        return FeedDetailsFragment.Author(
            typeName!!, feedAuthorFrag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedDetailsFragment.Author,
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same JSON object right after __typename, with no
        // nested key, so the output keeps the flat shape that fromJson reads.
        FeedAuthorAdapter.write(writer, customScalarAdapters, value.feedAuthorFrag)
    }

}
