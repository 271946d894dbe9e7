/*
 * Handles DranoVioDetails.UserRanking: __typename is read here, and the rest of the object becomes
 * dranoVioUserRanking through LeaderboardEntryAdapter.
 */
package app.graphql2

object TypenameWrapperAdapter3 : i9.b_2<DranoVioDetails.UserRanking> {
    val TYPENAME_FIELDS: List<String> = listOf(
        "__typename"
    )
    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: DranoVioDetails.UserRanking) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        // LeaderboardEntryAdapter writes its fields right after __typename into the same object,
        // with no key of its own.
        LeaderboardEntryAdapter.toJson(writer, customScalarAdapters, value.dranoVioUserRanking)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): DranoVioDetails.UserRanking {
        var typename: String? = null

        // Each case 0 overwrites typename, so the last one wins; if none came, typename!! throws
        // NullPointerException.
        while (reader.G0(TYPENAME_FIELDS) == 0) {
            typename = i9.d_2.a.b(reader, customScalarAdapters)
        }

        // Go back so the fragment adapter reads the same object from the start
        reader.d()
        val ranking = LeaderboardEntryAdapter.fromJson(reader, customScalarAdapters)
        return DranoVioDetails.UserRanking(
            __typename = typename!!,
            dranoVioUserRanking = ranking
        )
    }
}
