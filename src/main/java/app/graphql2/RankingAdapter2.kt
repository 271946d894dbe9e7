/*
 * Reads and writes RankingArchiveDetail with a plain field loop: each index from
 * reader.G0(fieldNames) fills one local. The constructor requires rankingType, rankingId, ranking
 * and rank, while coins, points, betsWon and betsLost may stay null. The writer passes the eight
 * names to W in list order.
 */
package app.graphql2

import app.inputs.RankingType

object RankingAdapter2 : i9.b_2<RankingArchiveDetail> {
    /**
     * Indices 0 to 7 of this list drive the read branches. The writer repeats the names as
     * literals, so a rename must be made in both places.
     */
    val fieldNames = listOf(
        "rankingType",
        "rankingId",
        "ranking",
        "rank",
        "coins",
        "points",
        "betsWon",
        "betsLost",
    )
    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: RankingArchiveDetail
    ) {
        writer.W("rankingType")
        RankingTypeAdapter.a(writer, customScalarAdapters, value.rankingType)
        writer.W("rankingId")
        i9.d_2.a.a(writer, customScalarAdapters, value.rankingId)
        writer.W("ranking")
        i9.d_2.c(LeagueItemAdapter, true).a(writer, customScalarAdapters, value.ranking)
        writer.W("rank")
        i9.d_2.b.a(writer, customScalarAdapters, value.rank)
        writer.W("coins")
        i9.d_2.k.a(writer, customScalarAdapters, value.coins)
        writer.W("points")
        i9.d_2.k.a(writer, customScalarAdapters, value.points)
        writer.W("betsWon")
        i9.d_2.k.a(writer, customScalarAdapters, value.betsWon)
        writer.W("betsLost")
        i9.d_2.k.a(writer, customScalarAdapters, value.betsLost)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): RankingArchiveDetail {
        // An absent field leaves its local null, and a repeated field keeps its last value.
        var rankingType: RankingType? = null
        var rankingId: String? = null
        var ranking: RankingArchiveDetail.Ranking? = null
        var rank: Int? = null
        var coins: Int? = null
        var points: Int? = null
        var betsWon: Int? = null
        var betsLost: Int? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> rankingType = RankingTypeAdapter.b(reader, customScalarAdapters)
                1 -> rankingId = i9.d_2.a.b(reader, customScalarAdapters)
                2 -> ranking =
                    i9.d_2.c(LeagueItemAdapter, true).b(reader, customScalarAdapters)
                3 -> rank = i9.d_2.b.b(reader, customScalarAdapters)
                // The four counters use i9.d_2.k, unlike rank, which uses i9.d_2.b. They map to
                // the nullable fields that reach the constructor without !!.
                4 -> coins = i9.d_2.k.b(reader, customScalarAdapters)
                5 -> points = i9.d_2.k.b(reader, customScalarAdapters)
                6 -> betsWon = i9.d_2.k.b(reader, customScalarAdapters)
                7 -> betsLost = i9.d_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, input without rank throws NullPointerException at rank!!, while input
        // without coins just yields coins = null.
        return RankingArchiveDetail(
            rankingType = rankingType!!,
            rankingId = rankingId!!,
            ranking = ranking!!,
            rank = rank!!,
            coins = coins,
            points = points,
            betsWon = betsWon,
            betsLost = betsLost
        )
    }
}
