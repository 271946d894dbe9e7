/*
 * Converts a FeedDetailsFragment.Interaction to and from its response object. Reading takes
 * __typename, calls reader.d(), then passes the same reader to ActivityAdapter2 for the fragment
 * part. Writing emits __typename and then lets ActivityAdapter2 write the fragment fields.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql2.FeedDetailsFragment.Interaction as FeedDetailsInteraction

object CardFragAdapter : b_2<FeedDetailsInteraction> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: g_2, customScalarAdapters: q_2): FeedDetailsInteraction {
        var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // go back to the start of the object so the fragment adapter reads it whole
        reader.d()
        val feedInteractionFrag = ActivityAdapter2.fromJson(reader, customScalarAdapters)
        // typename!! throws NullPointerException if the loop ended before any __typename value was
        // read.
        return FeedDetailsInteraction(
            __typename = typename!!,
            feedInteractionFrag = feedInteractionFrag
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedDetailsInteraction) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        ActivityAdapter2.write(writer, customScalarAdapters, value.feedInteractionFrag)
    }
}
