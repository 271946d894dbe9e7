/*
 * Converts a Ranking to and from nine keyed fields that mix strings, an enum, date-times, Ints and
 * a nested value, with b and a forwarding to fromJson and toJson. Reading fills locals in whatever
 * order the index dispatch yields and stops at the first index outside 0..8, while writing emits
 * all nine keys in list order.
 */
package app.graphql2

import app.inputs.DateTimeScalar
import app.inputs.RankingType

object UserRankingAdapter : i9.b_2<Ranking> {
    /**
     * Index order here is the branch numbering in fromJson; for example, "ranking" is 5 and
     * "updatedAt" is 8.
     */
    val RESPONSE_NAMES = listOf("rankingId", "rankingType", "createdAt", "points", "coins", "ranking", "rank", "lastRank", "updatedAt")

    override fun fromJson(reader: m9.g_2, customScalarAdapters: i9.q_2): Ranking {
        var rankingId: String? = null
        var rankingType: RankingType? = null
        var createdAt: org.threeten.bp.LocalDateTime? = null
        var points: Int? = null
        var coins: Int? = null
        var ranking: Ranking.Ranking? = null
        var rank: Int? = null
        var lastRank: Int? = null
        var updatedAt: org.threeten.bp.LocalDateTime? = null

        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> rankingId = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> {
                    val rawValue = i9.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // The raw string is matched against each RankingType's rawValue, and an
                    // unmatched string becomes RankingType.UNKNOWN__ rather than an error; because
                    // toJson writes rankingType.rawValue, such a value is written back as
                    // UNKNOWN__'s own rawValue, not the original string.
                    rankingType = RankingType.values().find { it.rawValue == rawValue } ?: RankingType.UNKNOWN__
                }
                // createdAt and updatedAt both use the LocalDateTime adapter found through
                // DateTimeScalar.dateTimeScalar, the same lookup toJson uses.
                2 -> createdAt = customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).b(reader, customScalarAdapters)
                3 -> points = i9.d_2.k.b(reader, customScalarAdapters)
                4 -> coins = i9.d_2.k.b(reader, customScalarAdapters)
                // The nested ranking goes through EventDetailsAdapter passed to i9.d_2.c with
                // true, and toJson uses the same wrapping.
                5 -> ranking = i9.d_2.c(EventDetailsAdapter, true).b(reader, customScalarAdapters)
                6 -> rank = i9.d_2.b.b(reader, customScalarAdapters)
                7 -> lastRank = i9.d_2.k.b(reader, customScalarAdapters)
                8 -> updatedAt = customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // points, coins and lastRank pass through unchecked and may be null, while the other six
        // fields go through !! and throw NullPointerException when their key was never read.
        return Ranking(
            rankingId!!,
            rankingType!!,
            createdAt!!,
            points,
            coins,
            ranking!!,
            rank!!,
            lastRank,
            updatedAt!!
        )
    }

    override fun toJson(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Ranking) {
        writer.W("rankingId")
        i9.d_2.a.a(writer, customScalarAdapters, value.rankingId)
        writer.W("rankingType")
        writer.l0(value.rankingType.rawValue)
        writer.W("createdAt")
        customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).a(writer, customScalarAdapters, value.createdAt)
        writer.W("points")
        i9.d_2.k.a(writer, customScalarAdapters, value.points)
        writer.W("coins")
        i9.d_2.k.a(writer, customScalarAdapters, value.coins)
        writer.W("ranking")
        i9.d_2.c(EventDetailsAdapter, true).a(writer, customScalarAdapters, value.ranking)
        writer.W("rank")
        i9.d_2.b.a(writer, customScalarAdapters, value.rank)
        writer.W("lastRank")
        i9.d_2.k.a(writer, customScalarAdapters, value.lastRank)
        writer.W("updatedAt")
        customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).a(writer, customScalarAdapters, value.updatedAt)
    }

    // Adapter entry points delegate to the direct read and write functions
    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): Ranking = fromJson(reader, customScalarAdapters)

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: Ranking) = toJson(writer, customScalarAdapters, value)
}
