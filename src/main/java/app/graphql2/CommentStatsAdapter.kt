/*
 * Reads the stats object of a feed comment in two passes: it first picks out __typename, then
 * rewinds so VoteCountsAdapter can parse the same object into the embedded fragment.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object CommentStatsAdapter : Adapter<FeedCommentFrag.Stats> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedCommentFrag.Stats {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment is read from the start of the same object
        reader.rewind()
        val feedStatsFrag = VoteCountsAdapter.fromJson(reader, customScalarAdapters)
        return FeedCommentFrag.Stats(
            __typename = typename!!,
            feedStatsFrag = feedStatsFrag,
        )
    }

    /**
     * Only names and values are written here, with no begin or end of object, so __typename goes
     * into an object the caller has opened and VoteCountsAdapter then writes to that same writer.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedCommentFrag.Stats) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        VoteCountsAdapter.toJson(writer, customScalarAdapters, value.feedStatsFrag)
    }
}
