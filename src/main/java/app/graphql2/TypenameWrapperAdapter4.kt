/*
 * Handles RefreshFeedFrag.Stats: __typename is read here, and the rest of the object becomes
 * feedStatsFrag through VoteCountsAdapter.
 */
package app.graphql2

object TypenameWrapperAdapter4 : i9.b_2<RefreshFeedFrag.Stats> {
    val TYPENAME_FIELDS: List<String> = listOf(
        "__typename"
    )
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: RefreshFeedFrag.Stats) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        // VoteCountsAdapter adds its fields after __typename in the same object rather than under
        // a separate key.
        VoteCountsAdapter.toJson(writer, customScalarAdapters, value.feedStatsFrag)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): RefreshFeedFrag.Stats {
        var typename: String? = null

        // A repeated __typename leaves the last value; a missing one makes typename!! throw
        // NullPointerException.
        while (reader.G0(TYPENAME_FIELDS) == 0) {
            typename = i9.d_2.a.b(reader, customScalarAdapters)
        }

        // Go back so the fragment adapter reads the same object from the start
        reader.d()
        val feedStats = VoteCountsAdapter.fromJson(reader, customScalarAdapters)
        return RefreshFeedFrag.Stats(
            __typename = typename!!,
            feedStatsFrag = feedStats
        )
    }
}
