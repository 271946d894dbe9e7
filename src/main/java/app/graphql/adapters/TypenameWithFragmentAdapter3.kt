/*
 * Converts the thread result of FeedsGetThreadQuery between JSON and
 * FeedsGetThreadQuery.FeedsGetThread, a pair of __typename and a feed post fragment. write emits
 * __typename and then lets FeedPostAdapter.toJson add the fragment without a key of its own. read
 * takes __typename in one pass, then rewinds and lets FeedPostAdapter.fromJson read the same
 * object.
 */
package app.graphql.adapters

import i9.CustomScalarAdapters
import i9.Adapters
import i9.Adapter
import m9.JsonReader
import m9.JsonWriter
import app.graphql.FeedsGetThreadQuery
import app.graphql2.FeedPostAdapter

object TypenameWithFragmentAdapter3 : Adapter<FeedsGetThreadQuery.FeedsGetThread> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedsGetThreadQuery.FeedsGetThread) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        FeedPostAdapter.toJson(writer, customScalarAdapters, value.feedFrag)
    }

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedsGetThreadQuery.FeedsGetThread {
        var typename: String? = null

        // __typename must be the first key, because the loop ends at the first other key and
        // typename!! then throws.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // The fragment is read again from the start of the same object
        reader.rewind()
        // rewind has to precede this call, or FeedPostAdapter would start past the keys the loop
        // consumed.
        val feedFrag = FeedPostAdapter.fromJson(reader, customScalarAdapters)

        return FeedsGetThreadQuery.FeedsGetThread(
                __typename = typename!!,
                feedFrag = feedFrag
        )
    }
}
