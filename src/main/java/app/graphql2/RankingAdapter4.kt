/*
 * Serializes SquadUser.Ranking: a writes rankingId, rankingType, ranking, rank, lastRank and
 * points in that order, and b reads them back in any order into nullable locals before building
 * the object. rankingType crosses as its enum rawValue, and the nested ranking goes through
 * LeagueAdapter2. rankingId, rankingType, ranking and rank are required, while lastRank and points
 * may be missing.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import app.graphql.adapters.FieldWriter
import app.inputs.RankingType

object RankingAdapter4 : i9.b_2<SquadUser.Ranking> {
  @JvmField
  val responseNames: List<String> = listOf(
      "rankingId",
      "rankingType",
      "ranking",
      "rank",
      "lastRank",
      "points"
  )

  override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: SquadUser.Ranking) {
    writer.W("rankingId")
    i9.d_2.a.a(writer, customScalarAdapters, value.rankingId)
    // writes the "rankingType" name, then the enum's raw value
    FieldWriter.writeField(writer, "rankingType", writer, "writer", customScalarAdapters,
        "customScalarAdapters")
    writer.l0(value.rankingType.rawValue)
    writer.W("ranking")
    i9.d_2.c(LeagueAdapter2, true).a(writer, customScalarAdapters, value.ranking)
    writer.W("rank")
    // rank is written through i9.d_2.b, the adapter b reads it with, while lastRank and points use
    // i9.d_2.k on both sides.
    app.graphql.adapters.AdapterUtils.writeFieldValue(value.rank, i9.d_2.b, writer, customScalarAdapters, "lastRank")
    i9.d_2.k.a(writer, customScalarAdapters, value.lastRank)
    writer.W("points")
    i9.d_2.k.a(writer, customScalarAdapters, value.points)
  }

  override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
      SquadUser.Ranking {
    var rankingId: String? = null
    var rankingType: app.inputs.RankingType? = null
    var ranking: SquadUser.Ranking1? = null
    var rank: Int? = null
    var lastRank: Int? = null
    var points: Int? = null
    while (true) {
      // Any index outside 0 to 5 ends the loop, and a name seen twice keeps its last value.
      when (reader.G0(responseNames)) {
        0 -> rankingId = i9.d_2.a.b(reader, customScalarAdapters)
        1 -> {
          val rawValue = i9.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
          // raw values without a matching constant map to UNKNOWN__
          rankingType = RankingType.values().firstOrNull { it.rawValue == rawValue }
              ?: RankingType.UNKNOWN__
        }
        // This is the same LeagueAdapter2 wrapping as in a, so written and read shapes of ranking
        // agree.
        2 -> ranking = i9.d_2.c(LeagueAdapter2, true).b(reader, customScalarAdapters)
        3 -> rank = i9.d_2.b.b(reader, customScalarAdapters)
        4 -> lastRank = i9.d_2.k.b(reader, customScalarAdapters)
        5 -> points = i9.d_2.k.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing required field makes its !! throw a NullPointerException; lastRank and points are
    // passed on as null.
    return SquadUser.Ranking(
        rankingId = rankingId!!,
        rankingType = rankingType!!,
        ranking = ranking!!,
        rank = rank!!,
        lastRank = lastRank,
        points = points
    )
  }
}
