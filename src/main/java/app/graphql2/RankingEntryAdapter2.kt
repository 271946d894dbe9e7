/*
 * Converts Friend.RankingsArchive to and from JSON. fromJson collects rankingId, rankingType,
 * rank, coins and assets by their FIELD_NAMES index and then builds the object. rankingType is
 * read and written as its raw string rather than through a scalar adapter. The nested assets
 * object goes through TypenameWrapperAdapter2 in both directions.
 */
package app.graphql2

import app.inputs.RankingType
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RankingEntryAdapter2 : Adapter<Friend.RankingsArchive> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Friend.RankingsArchive {
        var rankingId: String? = null
        var rankingType: app.inputs.RankingType? = null
        var rank: Int? = null
        var coins: Int? = null
        var assets: Friend.Assets? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> rankingId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String
                1 -> rankingType =
                        RankingType.safeValueOf(reader.nextString()!!)
                2 -> rank = Adapters.IntAdapter.fromJson(reader, customScalarAdapters) as Int
                // coins is optional: a null value or a missing key both leave it null.
                3 -> coins = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> assets =
                        Adapters.obj(TypenameWrapperAdapter2, true).fromJson(reader, customScalarAdapters) as Friend.Assets
                else -> break
            }
        }

        // Every field except coins must have been read, or the !! throws a NullPointerException.
        return Friend.RankingsArchive(
                rankingId = rankingId!!,
                rankingType = rankingType!!,
                rank = rank!!,
                coins = coins,
                assets = assets!!
        )
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Friend.RankingsArchive
    ) {
        writer.name("rankingId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.rankingId)
        writer.name("rankingType")
        // rawValue is the inverse of safeValueOf above, so a value written here reads back as the
        // same enum.
        writer.value(value.rankingType.rawValue)
        writer.name("rank")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("coins")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)
        writer.name("assets")
        Adapters.obj(TypenameWrapperAdapter2, true).toJson(writer, customScalarAdapters,
                value.assets)
    }

    /**
     * The indices 0 to 4 in fromJson follow this order; renaming a key here changes which JSON
     * name is matched.
     */
    val FIELD_NAMES = listOf("rankingId", "rankingType", "rank", "coins", "assets")
}
