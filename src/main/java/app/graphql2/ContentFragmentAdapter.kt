/*
 * Converts FeedFrag.Stats to and from g_2 and h_2: b first gathers __typename, then passes the
 * same object to VoteCountsAdapter for the fragment fields. a writes __typename and then lets
 * VoteCountsAdapter write the rest.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

public object ContentFragmentAdapter : b_2<FeedFrag.Stats> {
    val TYPENAME_FIELD: List<String> = listOf("__typename")

    public override fun b(reader: g_2, customScalarAdapters: q_2):
            FeedFrag.Stats {
        var typename: String? = null
        while(true) {
            // Only a result of 0, which is __typename, is consumed here; any other value ends the
            // loop.
            when(reader.G0(TYPENAME_FIELD)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment adapter reads the same object from its start
        reader.d()
        val feedStatsFrag = VoteCountsAdapter.fromJson(reader, customScalarAdapters)
        // typename!! throws if case 0 never ran, so an object without __typename fails here.
        return FeedFrag.Stats(

            __typename = typename!!,

            feedStatsFrag = feedStatsFrag
        )
    }

    public override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        `value`: FeedFrag.Stats,
    ) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        VoteCountsAdapter.toJson(writer, customScalarAdapters, value.feedStatsFrag)
    }
}
