/*
 * Reads and writes FeedPostDetails of FeedDetailsAndroidQuery as one object holding both
 * __typename and the fields of FeedDetailsFragment. Reading first scans for __typename, then
 * rewinds the reader and lets PostAdapter.fromJson parse the same object again for the fragment.
 * Writing emits __typename and then adds the fragment's fields to that object through
 * PostAdapter.toResponse.
 */
package app.graphql.adapters

import app.graphql2.FeedDetailsFragment
import app.graphql2.PostAdapter
import app.graphql.FeedDetailsAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object TypenameAdapter5 : b_2<FeedDetailsAndroidQuery.FeedPostDetails> {
    val FIELD_NAMES: List<String> =
        listOf(
            "__typename",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): FeedDetailsAndroidQuery.FeedPostDetails {
        var __typename: String? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> __typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Rewinds the reader so the fragment adapter reads the object from its start
        reader.d()
        val feedDetailsFrag: FeedDetailsFragment = PostAdapter.fromJson(reader, customScalarAdapters)
        // __typename is forced with !! only after the fragment has been parsed, so a missing
        // __typename throws NullPointerException even when the fragment parse succeeded.
        return FeedDetailsAndroidQuery.FeedPostDetails(
            __typename = __typename!!,
            feedDetailsFrag = feedDetailsFrag,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: FeedDetailsAndroidQuery.FeedPostDetails,
    ) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        PostAdapter.toResponse(writer, customScalarAdapters, value.feedDetailsFrag)
    }
}
