/*
 * Maps FeedDetailsFragment.Stats by reading __typename in its own loop, calling d() on the reader,
 * and then letting VoteCountsAdapter.fromJson produce feedStatsFrag from that same reader. The
 * write side emits __typename and then VoteCountsAdapter's output into the same object, with no
 * feedStatsFrag key.
 */
package app.graphql2

/**
 * Pairs __typename with the fields VoteCountsAdapter reads from the same object.
 */
object RosterWrapperAdapter : i9.b_2<FeedDetailsFragment.Stats> {
    @JvmField
    val typenameField = listOf("__typename")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): FeedDetailsFragment.Stats {
        var __typename: String? = null
        while (true) {
            when (reader.G0(typenameField)) {
                0 -> __typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // read the object again for the fragment fields
        reader.d()
        val feedStatsFrag = VoteCountsAdapter.fromJson(reader, customScalarAdapters)

        // __typename is forced non-null, so its absence throws NullPointerException.
        return FeedDetailsFragment.Stats(
                `__typename` = __typename!!,
                feedStatsFrag = feedStatsFrag
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedDetailsFragment.Stats) {

        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        VoteCountsAdapter.toJson(writer, customScalarAdapters, value.feedStatsFrag)
    }
}
