/*
 * Converts between a JSON object and Friend.LeaderboardRankingsArchive, one archived ranking
 * entry. fromJson fills seven local variables in whatever order the keys arrive. It decodes
 * rankingType through a raw-value lookup with an UNKNOWN__ fallback and hands the nested assets
 * object to GiftItemAdapter. toJson writes every field back in list order, including nulls.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.inputs.RankingType
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.Friend.LeaderboardRankingsArchive

object RankingAdapter3 : Adapter2<LeaderboardRankingsArchive> {
    /**
     * The index of each name here is the branch number in fromJson: for example, "rank" is at
     * index 4, so reordering this list would break that mapping.
     */
    private val RESPONSE_NAMES = listOf(
        "rankingId",
        "betsWon",
        "betsLost",
        "rankingType",
        "rank",
        "points",
        "assets"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LeaderboardRankingsArchive {
        var rankingId: String? = null
        var betsWon: Int? = null
        var betsLost: Int? = null
        var rankingType: RankingType? = null
        var rank: Int? = null
        var points: Int? = null
        var assets: Friend.Assets1? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rankingId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> betsWon = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                2 -> betsLost = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                // The lookup compares each RankingType constant's rawValue with the string. An
                // unrecognised value becomes UNKNOWN__, so a new server-side type does not break
                // parsing.
                3 -> rankingType = reader.nextString()!!
                    .let { rawValue ->
                        RankingType.values().find { it.rawValue == rawValue }
                    }
                    ?: RankingType.UNKNOWN__

                4 -> rank = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                5 -> points = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                // assets is decoded by GiftItemAdapter, wrapped through Adapters.objectAdapter
                // with the flag true; toJson uses the same wrapper.
                6 -> assets = Adapters.objectAdapter(GiftItemAdapter, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // rankingId, rankingType, rank and assets are required and throw NullPointerException if
        // absent. betsWon, betsLost and points may be null.
        return LeaderboardRankingsArchive(
            rankingId!!, betsWon, betsLost, rankingType!!, rank!!, points, assets!!
        )
    }

    /**
     * Writes all seven keys in RESPONSE_NAMES order. Nullable counts come out as JSON null, and
     * rankingType is written as its rawValue.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LeaderboardRankingsArchive,
    ) {
        writer.name("rankingId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rankingId)
        writer.name("betsWon")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.betsWon)
        writer.name("betsLost")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.betsLost)
        writer.name("rankingType")
        writer.value(value.rankingType.rawValue)
        writer.name("rank")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("points")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
        writer.name("assets")
        Adapters.objectAdapter(GiftItemAdapter, true).toJson(writer, customScalarAdapters, value.assets)
    }

}
