/*
 * Builds and writes a FeedFrag.Tag by handling __typename itself and letting ProfileAdapter5 fill
 * feedTagFrag from the same reader or writer.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object CompetitionLeagueAdapter : b_2<FeedFrag.Tag> {

    val RESPONSE_FIELDS = listOf(
        "__typename"
    )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): FeedFrag.Tag {
        var typename: String? = null
        while (true) {
            when (reader.G0(RESPONSE_FIELDS)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.d()
        val feedTagFrag = ProfileAdapter5.fromJson(reader, customScalarAdapters)
        // typename!! throws if no __typename was read before the loop ended, so that field is
        // required.
        return FeedFrag.Tag(
            __typename = typename!!,
            feedTagFrag = feedTagFrag
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedFrag.Tag) {
        // Writes __typename ahead of the fragment's fields, matching the read order.
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        ProfileAdapter5.write(writer, customScalarAdapters, value.feedTagFrag)
    }
}
