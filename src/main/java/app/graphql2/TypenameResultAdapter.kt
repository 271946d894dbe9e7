/*
 * Handles FeedAuthorFragment.FeedAuthorNews, whose only own field is __typename. Its remaining
 * data is a fragment that NameStatusIconAdapter reads from and writes into the same object.
 */
package app.graphql2

object TypenameResultAdapter : i9.b_2<FeedAuthorFragment.FeedAuthorNews> {
    val TYPENAME_FIELDS: List<String> = listOf(
        "__typename"
    )
    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): FeedAuthorFragment.FeedAuthorNews {
        var __typename: String? = null

        // Reads while the result is 0, so a repeated __typename keeps the last value. A missing
        // one makes the !! below throw NullPointerException.
        while (reader.G0(TYPENAME_FIELDS) == 0) {
            __typename = i9.d_2.a.b(reader, customScalarAdapters)
        }

        // Go back so the fragment adapter reads the same object from the start
        reader.d()
        val feedAuthorNewFrag = NameStatusIconAdapter.fromJson(reader, customScalarAdapters)
        return FeedAuthorFragment.FeedAuthorNews(
            __typename = __typename!!,
            feedAuthorNewFrag = feedAuthorNewFrag
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: FeedAuthorFragment.FeedAuthorNews) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        // No key precedes the fragment, so its fields land beside __typename in one object.
        NameStatusIconAdapter.toJson(writer, customScalarAdapters, value.feedAuthorNewFrag)
    }
}
