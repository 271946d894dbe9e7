/*
 * Converts one UserRankingsArchive entry of RankingArchiveAndroidQuery between JSON and its Kotlin
 * class. fromJson fills eight local vars as selectName matches names from RESPONSE_NAMES, in
 * whatever order the JSON gives them. It then builds the object, requiring rankingType, rankingId,
 * rank and user. toJson writes all eight fields in the fixed list order, using the same adapter
 * for each field as fromJson.
 */
package app.graphql.adapters

import app.graphql.RankingArchiveAndroidQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.runtime.ReaderHelpers
import m9.JsonReader
import m9.JsonWriter
import app.inputs.RankingType

object RankingEntryAdapter2 : Adapter2<RankingArchiveAndroidQuery.UserRankingsArchive> {
    /**
     * Each name's index here is its branch number in fromJson, for example "rankingType" is 0,
     * "rank" is 3 and "user" is 7. Reordering this list without changing the when branches would
     * send values into the wrong vars.
     */
    private val RESPONSE_NAMES = listOf("rankingType", "rankingId", "coins", "rank", "betsWon", "betsLost", "points", "user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingArchiveAndroidQuery.UserRankingsArchive {
        var rankingType: RankingType? = null
        var rankingId: String? = null
        var coins: Int? = null
        var rank: Int? = null
        var betsWon: Int? = null
        var betsLost: Int? = null
        var points: Int? = null
        var user: RankingArchiveAndroidQuery.User? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The enum comes from the raw value via RankingType.safeValueOf, and toJson writes
                // value.rankingType.rawValue back, so the two directions match.
                0 -> rankingType = RankingType.safeValueOf(ReaderHelpers.readRawValue(reader, customScalarAdapters))
                1 -> rankingId = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                // coins, betsWon, betsLost and points use nullableIntAdapter and are passed on
                // without !!. rank uses intAdapter and is forced with !!.
                2 -> coins = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> rank = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                4 -> betsWon = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                5 -> betsLost = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> points = Adapters.nullableIntAdapter.fromJson(reader, customScalarAdapters)
                // user is a nested object handled by BadgeFragmentAdapter, and toJson builds the
                // same objectAdapter(BadgeFragmentAdapter, true).
                7 -> user = Adapters.objectAdapter(BadgeFragmentAdapter, true).fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // Each !! throws a NullPointerException when its field never appeared. For example, JSON
        // holding only rankingType, rankingId and rank still fails at user!!.
        return RankingArchiveAndroidQuery.UserRankingsArchive(
        rankingType = rankingType!!,
        rankingId = rankingId!!,
        coins = coins,
        rank = rank!!,
        betsWon = betsWon,
        betsLost = betsLost,
        points = points,
        user = user!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RankingArchiveAndroidQuery.UserRankingsArchive) {
        writer.name("rankingType")
        // The enum is written as its rawValue straight onto the writer rather than through an
        // adapter.
        writer.value(value.rankingType.rawValue)
        writer.name("rankingId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.rankingId)
        writer.name("coins")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)
        writer.name("rank")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.rank)
        writer.name("betsWon")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.betsWon)
        writer.name("betsLost")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.betsLost)
        writer.name("points")
        Adapters.nullableIntAdapter.toJson(writer, customScalarAdapters, value.points)
        writer.name("user")
        Adapters.objectAdapter(BadgeFragmentAdapter, true).toJson(writer, customScalarAdapters, value.user)
    }
}
