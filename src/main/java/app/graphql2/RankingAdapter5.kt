/*
 * Converts SquadUser.RankingsArchive to and from JSON. Scalars go through the shared String and
 * Int adapters, and rankingType travels as its rawValue. The nested assets object is handed both
 * ways to RewardAdapter2.obj(false), so the archive and its assets are read and written in one
 * pass. fromJson requires every field except coins.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.IntAdapter
import i9.NullableIntAdapter
import i9.StringAdapter
import i9.e_2
import i9.obj
import m9.JsonReader
import m9.JsonWriter
import app.inputs.RankingType

object RankingAdapter5 : Adapter<SquadUser.RankingsArchive> {
    val RESPONSE_NAMES = listOf("rankingId", "rankingType", "rank", "coins", "assets")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadUser.RankingsArchive) {
        // toJson writes the fields in the same order as RESPONSE_NAMES: rankingId, rankingType,
        // rank, coins, assets.
        val (rankingId, rankingType, rank, coins, assets) = value
        writer.W("rankingId")
        StringAdapter.toJson(writer, customScalarAdapters, rankingId)
        writer.W("rankingType")
        writer.l0(rankingType.rawValue)
        writer.W("rank")
        IntAdapter.toJson(writer, customScalarAdapters, rank)
        writer.W("coins")
        NullableIntAdapter.toJson(writer, customScalarAdapters, coins)
        writer.W("assets")
        RewardAdapter2.obj(false).toJson(writer, customScalarAdapters, assets)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadUser.RankingsArchive {
        var rankingId: String? = null
        var rankingType: RankingType? = null
        var rank: Int? = null
        var coins: Int? = null
        var assets: SquadUser.Assets? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> rankingId = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    // Unknown raw values map to UNKNOWN__
                    val rawValue = e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // For example, a rawValue that no RankingType constant carries still yields a
                    // value, UNKNOWN__, so rankingType!! below never fails once the field was
                    // present.
                    rankingType = RankingType.values().firstOrNull { it.rawValue == rawValue } ?: RankingType.UNKNOWN__
                }
                2 -> rank = IntAdapter.fromJson(reader, customScalarAdapters)
                3 -> coins = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> assets = RewardAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // assets!! fails if the nested object was absent; coins alone may be null.
        return SquadUser.RankingsArchive(
            rankingId = rankingId!!,
            rankingType = rankingType!!,
            rank = rank!!,
            coins = coins,
            assets = assets!!,
        )
    }

}
