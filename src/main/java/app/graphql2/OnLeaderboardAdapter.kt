/*
 * Builds RefreshFeedFrag.LorroLix from one object in two passes. b first reads __typename, then
 * hands the same object to MatchAdapter for regionGame. a writes __typename and then lets
 * MatchAdapter write regionGame.
 */
package app.graphql2

object OnLeaderboardAdapter : i9.b_2<RefreshFeedFrag.LorroLix> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): RefreshFeedFrag.LorroLix {
        var typename: String? = null
        while (true) {
            if (reader.G0(RESPONSE_NAMES) == 0) {
                typename = i9.d_2.a.b(reader, customScalarAdapters)
            } else {
                break
            }
        }
        // rewind so the fragment adapter reads the same object again
        reader.d()

        // This call runs after the __typename loop has ended; if that loop never saw a 0, the
        // typename!! below throws NullPointerException even when this read succeeds.
        val regionGame = MatchAdapter.b(reader, customScalarAdapters)

        return RefreshFeedFrag.LorroLix(
            typename!!,
            regionGame,
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: RefreshFeedFrag.LorroLix,
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        // Unlike __typename, regionGame gets no W call of its own here, so only MatchAdapter
        // decides what is written for it.
        MatchAdapter.a(writer, customScalarAdapters, value.regionGame)
    }
}
