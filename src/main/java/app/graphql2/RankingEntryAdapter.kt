/*
 * Converts one LeagueRanking entry with user, rank, lastRank and points. b gathers the four fields
 * in a loop over G0 results, and a writes them back in RESPONSE_NAMES order, relying on
 * AdapterUtils to emit the lastRank name.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils

object RankingEntryAdapter : i9.b_2<LeagueRanking> {
    val RESPONSE_NAMES = listOf("user", "rank", "lastRank", "points")

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): LeagueRanking {
        var user: LeagueRanking.User? = null
        var rank: Int? = null
        var lastRank: Int? = null
        var points: Int? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> user = i9.d_2.c(UserAdapter3, false).b(reader, customScalarAdapters)
                // rank uses i9.d_2.b while lastRank and points use i9.d_2.k, matching the
                // constructor: rank is asserted non-null below, and the other two are passed
                // through as Int?.
                1 -> rank = i9.d_2.b.b(reader, customScalarAdapters)
                2 -> lastRank = i9.d_2.k.b(reader, customScalarAdapters)
                3 -> points = i9.d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing user or rank makes !! throw NullPointerException, while an absent lastRank or
        // points simply stays null.
        @Suppress("UNCHECKED_CAST")
        return LeagueRanking(
            user!!,
            rank!!,
            lastRank,
            points,
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: LeagueRanking,
    ) {
        writer.W("user")
        i9.d_2.c(UserAdapter3, false).a(writer, customScalarAdapters, value.user)
        writer.W("rank")
        // writes the rank, then the name of the following "lastRank" field
        AdapterUtils.writeNonNull(value.rank, i9.d_2.b, writer, customScalarAdapters, "lastRank")
        // No W("lastRank") call precedes this line because the helper above already supplied that
        // name.
        i9.d_2.k.a(writer, customScalarAdapters, value.lastRank)
        writer.W("points")
        i9.d_2.k.a(writer, customScalarAdapters, value.points)
    }
}
