package app.graphql2

/**
 * Typed Any: b returns FeedDetailsFragment.FeedDetailsStats, pairing __typename with the fields
 * VoteCountsAdapter reads from the same object.
 */
object RosterWrapperAdapter : i9.b_2<Any> {
    @JvmField
    val typenameField = listOf("__typename")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Any {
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

        // Throws NullPointerException when __typename was absent.
        return FeedDetailsFragment.FeedDetailsStats(
                `__typename` = __typename!!,
                feedStatsFrag = feedStatsFrag
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Any) {
        // A value of another type fails this cast with ClassCastException.
        value as FeedDetailsFragment.FeedDetailsStats

        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        VoteCountsAdapter.toJson(writer, customScalarAdapters, value.feedStatsFrag)
    }
}
