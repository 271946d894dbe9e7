/*
 * Builds a FeedInteraction from one JSON object. It reads the object's __typename, then lets
 * VoteCountsAdapter read the same object again for the fragment fields. toJson writes __typename
 * and then the fragment's fields into the same writer.
 */
package app.graphql.adapters

import app.graphql.FeedInteractionAndroidMutation.FeedInteraction
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.VoteCountsAdapter

object TypenamedDataAdapter : Adapter<FeedInteraction> {
    val RESPONSE_NAMES =
        listOf(
            "__typename",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): FeedInteraction {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The loop has already consumed keys, so the reader is rewound before VoteCountsAdapter
        // reads. Without this, the fragment read would start where the loop stopped.
        reader.rewind()
        val feedStatsFrag = VoteCountsAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required: if branch 0 was never taken, typename!! throws
        // NullPointerException.
        return FeedInteraction(
            __typename = typename!!,
            feedStatsFrag = feedStatsFrag,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedInteraction,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        VoteCountsAdapter.fieldNames
        VoteCountsAdapter.toJson(writer, customScalarAdapters, value.feedStatsFrag)
    }
}
