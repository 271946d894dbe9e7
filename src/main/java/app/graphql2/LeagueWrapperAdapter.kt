/*
 * Reads and writes the content wrapper, whose fragment fields sit in the same JSON object as its
 * __typename. fromJson first scans for __typename, then rewinds and lets
 * FeedItemAdapter.fromReader read the whole object again. toJson writes __typename and then has
 * FeedItemAdapter.writeTo add the fragment fields to that same object.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object LeagueWrapperAdapter : Adapter<RefreshFeedFrag.Content> {
    val fieldNames = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): RefreshFeedFrag.Content {
        var typename: String? = null
        while (true) {
            when (reader.selectName(LeagueWrapperAdapter.fieldNames)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment fields are read from the same object, so start over
        reader.rewind()
        val content = FeedItemAdapter.fromReader(reader, customScalarAdapters)
        // If the object had no __typename, typename stays null and this assertion throws.
        return RefreshFeedFrag.Content(typename!!, content)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RefreshFeedFrag.Content
    ) {
        with(value) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, __typename)
            // No new object is opened here; the fragment's keys follow __typename directly,
            // matching the flat layout fromJson expects.
            FeedItemAdapter.writeTo(writer, customScalarAdapters, feedContentFrag)
        }
    }
}
