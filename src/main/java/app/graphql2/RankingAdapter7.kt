/*
 * Converts a Friend.Ranking between JSON and the model. rankingId, rankingType and rank are
 * required, while lastRank, coins and points may be null. rankingType does not go through a shared
 * enum adapter: it is read as a string, matched by hand against RankingType raw values, and
 * written back as the raw value.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.runtime.ReaderHelpers
import m9.JsonReader
import m9.JsonWriter
import app.inputs.RankingType

object RankingAdapter7 : Adapter2<Friend.Ranking> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Friend.Ranking {
        var rankingId: String? = null
        var rankingType: RankingType? = null
        var rank: Int? = null
        var lastRank: Int? = null
        var coins: Int? = null
        var points: Int? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rankingId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // The string is compared with each entry's rawValue; a string no entry carries
                // becomes RankingType.UNKNOWN__ rather than an error. If readString gives null,
                // rankingType stays null and the !! below throws.
                1 -> rankingType = ReaderHelpers.readString(reader, "reader", customScalarAdapters, "customScalarAdapters")?.let { _rankingType-> enumValues<RankingType>().find { it.rawValue == _rankingType }?: RankingType.UNKNOWN__ }
                2 -> rank = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                3 -> lastRank = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> coins = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> points = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // A missing rankingId, rankingType or rank makes its !! throw NullPointerException.
        return Friend.Ranking(
                rankingId = rankingId!!,
                rankingType = rankingType!!,
                rank = rank!!,
                lastRank = lastRank,
                coins = coins,
                points = points
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Friend.Ranking) {
        writer.name("rankingId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rankingId)
        writer.name("rankingType")
        // Writing rawValue means an input string that was mapped to UNKNOWN__ comes back out as
        // UNKNOWN__'s raw value, not the original text.
        writer.value(value.rankingType.rawValue)
        writer.name("rank")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("lastRank")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.lastRank)
        writer.name("coins")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)
        writer.name("points")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
    }
    val RESPONSE_NAMES = listOf("rankingId", "rankingType", "rank", "lastRank", "coins", "points")
}
