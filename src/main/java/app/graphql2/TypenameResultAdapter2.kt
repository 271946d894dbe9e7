/*
 * Handles RankingArchiveDetail.OnLeaderboard by reading __typename itself and passing the same
 * object to EventAdapter2 for the ChallengeLight fields.
 */
package app.graphql2

object TypenameResultAdapter2 : i9.b_2<RankingArchiveDetail.OnLeaderboard> {
    val TYPENAME_FIELDS: List<String> = listOf(
        "__typename"
    )
    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): RankingArchiveDetail.OnLeaderboard {
        var __typename: String? = null

        while (reader.G0(TYPENAME_FIELDS) == 0) {
            __typename = i9.d_2.a.b(reader, customScalarAdapters)
        }

        // Go back so the fragment adapter reads the same object from the start
        reader.d()
        // EventAdapter2.b throws NullPointerException if any of its ten required fields is absent.
        val challengeLight = EventAdapter2.b(reader, customScalarAdapters)
        return RankingArchiveDetail.OnLeaderboard(
            __typename = __typename!!,
            challengeLight = challengeLight
        )
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: RankingArchiveDetail.OnLeaderboard) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)

        // The written object thus holds 20 names: __typename followed by EventAdapter2's 19
        // fields.
        EventAdapter2.a(writer, customScalarAdapters, value.challengeLight)
    }
}
