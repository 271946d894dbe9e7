/*
 * Converts RankingArchiveLight to and from nine fields, listed in fieldNames in the order write
 * emits them. read gathers each field into a local through the G0 loop and then builds the object.
 * rankingId, rankingType, rank and day must be present; betsWon, betsLost, coins, points and
 * periodCompetitionDivision pass through as nullable. Each field uses the same adapter on read and
 * write, so a change on one side must be made on the other. b and a only delegate.
 */
package app.graphql2

import app.inputs.DateScalar
import app.inputs.RankingType

object RankingAdapter6 : i9.b_2<RankingArchiveLight> {
    @JvmField
    val fieldNames: List<String> = listOf("rankingId", "betsWon", "betsLost", "rankingType", "rank", "coins", "points", "day", "periodCompetitionDivision")

    override fun read(reader: m9.g_2, customScalarAdapters: i9.q_2): RankingArchiveLight {
        var rankingId: String? = null
        var betsWon: Int? = null
        var betsLost: Int? = null
        var rankingType: RankingType? = null
        var rank: Int? = null
        var coins: Int? = null
        var points: Int? = null
        var day: org.threeten.bp.LocalDate? = null
        var periodCompetitionDivision: RankingArchiveLight.PeriodCompetitionDivision? = null
        while (true) {
            // Results 0 to 8 follow the positions in fieldNames. Any other result ends the loop,
            // and a repeated result overwrites the earlier value.
            when (reader.G0(fieldNames)) {
                0 -> rankingId = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> betsWon = i9.d_2.k.b(reader, customScalarAdapters)
                2 -> betsLost = i9.d_2.k.b(reader, customScalarAdapters)
                3 -> {
                    val rawValue = i9.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // raw values without a matching constant fall back to UNKNOWN__
                    rankingType = RankingType.values().firstOrNull { it.rawValue == rawValue } ?: RankingType.UNKNOWN__
                }
                4 -> rank = i9.d_2.b.b(reader, customScalarAdapters)
                5 -> coins = i9.d_2.k.b(reader, customScalarAdapters)
                6 -> points = i9.d_2.k.b(reader, customScalarAdapters)
                // The day adapter is looked up from customScalarAdapters by DateScalar.dateScalar
                // on both read and write, so both sides use the same registered adapter.
                7 -> day = customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar).b(reader, customScalarAdapters)
                // periodCompetitionDivision is the only nested object. It is read through
                // CompetitionLeagueAdapter3 wrapped by i9.d_2.c with false and then i9.d_2.b, and
                // the write step for this field uses the same wrapping.
                8 -> periodCompetitionDivision = i9.d_2.b(i9.d_2.c(CompetitionLeagueAdapter3, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // If any of the four forced fields never arrived, its !! throws NullPointerException. The
        // nullable ones simply stay null.
        return RankingArchiveLight(rankingId = rankingId!!,
                betsWon = betsWon,
                betsLost = betsLost,
                rankingType = rankingType!!,
                rank = rank!!,
                coins = coins,
                points = points,
                day = day!!,
                periodCompetitionDivision = periodCompetitionDivision
        )
    }

    override fun write(writer: m9.h_2, customScalarAdapters: i9.q_2, value: RankingArchiveLight) {
        writer.W("rankingId")
        i9.d_2.a.a(writer, customScalarAdapters, value.rankingId)
        writer.W("betsWon")
        i9.d_2.k.a(writer, customScalarAdapters, value.betsWon)
        writer.W("betsLost")
        i9.d_2.k.a(writer, customScalarAdapters, value.betsLost)
        writer.W("rankingType")
        // rankingType is written as its rawValue. A value read as UNKNOWN__ therefore writes
        // UNKNOWN__'s rawValue, not the string that came in.
        writer.l0(value.rankingType.rawValue)
        writer.W("rank")
        i9.d_2.b.a(writer, customScalarAdapters, value.rank)
        writer.W("coins")
        i9.d_2.k.a(writer, customScalarAdapters, value.coins)
        writer.W("points")
        i9.d_2.k.a(writer, customScalarAdapters, value.points)
        writer.W("day")
        customScalarAdapters.f<org.threeten.bp.LocalDate>(DateScalar.dateScalar).a(writer, customScalarAdapters, value.day)
        writer.W("periodCompetitionDivision")
        i9.d_2.b(i9.d_2.c(CompetitionLeagueAdapter3, false)).a(writer, customScalarAdapters, value.periodCompetitionDivision)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): RankingArchiveLight =
            read(reader, customScalarAdapters)

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: RankingArchiveLight) =
            write(writer, customScalarAdapters, value)
}
