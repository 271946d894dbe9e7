/*
 * Reads and writes the FeedInteractionDelete payload, which holds __typename plus fields handled
 * by VoteCountsAdapter. fromJson takes __typename in a first pass, rewinds the reader and lets
 * VoteCountsAdapter parse the same object. toJson writes __typename and then VoteCountsAdapter's
 * output, with no field name of its own.
 */
package app.graphql.adapters

import app.graphql.FeedInteractionDeleteAndroidMutation
import app.graphql2.VoteCountsAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object NodeFragmentAdapter : Adapter<FeedInteractionDeleteAndroidMutation.FeedInteractionDelete> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FeedInteractionDeleteAndroidMutation.FeedInteractionDelete {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // Runs after the rewind so that VoteCountsAdapter sees the fields the first loop passed
        // over. __typename is checked only afterwards, in the constructor call, where a missing
        // value throws NullPointerException.
        val feedStatsFrag = VoteCountsAdapter.fromJson(reader, customScalarAdapters)

        return FeedInteractionDeleteAndroidMutation.FeedInteractionDelete(
            __typename = typename!!,
            feedStatsFrag = feedStatsFrag
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FeedInteractionDeleteAndroidMutation.FeedInteractionDelete
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        VoteCountsAdapter.toJson(writer, customScalarAdapters, value.feedStatsFrag)
    }

    val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
