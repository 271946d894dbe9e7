/*
 * Converts one RankingAndroidQuery.UserRanking entry to and from JSON. toJson writes the seven
 * fields in RESPONSE_NAMES order, with rankingType as its raw string and user nested through
 * TypenameFragmentAdapter3. fromJson reads the listed keys into nullable locals and maps the
 * rankingType string onto a RankingType constant. It then enforces rankingType, rankingId, rank
 * and user as required; coins, points and lastRank may be null.
 */
package app.graphql.adapters

import app.graphql.RankingAndroidQuery
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.runtime.ReaderHelpers
import app.inputs.RankingType

@Suppress("NAME_SHADOWING")
object RankingEntryAdapter : Adapter<RankingAndroidQuery.UserRanking> {
    /**
     * Each position is the when branch index in fromJson, from 0 for rankingType to 6 for user.
     */
    val RESPONSE_NAMES: List<String> = listOf("rankingType", "rankingId", "coins", "points", "rank", "lastRank", "user")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RankingAndroidQuery.UserRanking,
    ) {

        writer.name("rankingType")
        // Only the rawValue string goes out, so reading it back depends on the rawValue lookup in
        // fromJson branch 0.
        writer.value(value.rankingType.rawValue)

        writer.name("rankingId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.rankingId)

        writer.name("coins")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.coins)

        writer.name("points")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.points)


        writer.name("rank")
        Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.rank)

        writer.name("lastRank")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.lastRank)

        writer.name("user")
        // user uses obj with true, and fromJson passes the same flag.
        Adapters.obj(TypenameFragmentAdapter3, true).toJson(writer, customScalarAdapters, value.user)

    }


    @Suppress("NAME_SHADOWING")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RankingAndroidQuery.UserRanking {
        var rankingType: RankingType? = null
        var rankingId: String? = null
        var coins: Int? = null
        var points: Int? = null
        var rank: Int? = null
        var lastRank: Int? = null
        var user: RankingAndroidQuery.User? = null


        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // The raw value read here is compared below against the rawValue of each
                    // RankingType constant.
                    val rawValue = ReaderHelpers.readRawValue(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // A string that matches no constant falls back to RankingType.UNKNOWN__
                    // instead of failing. Because of this, rankingType is non-null whenever the
                    // key was present, and only a missing key makes the !! below throw.
                    rankingType = RankingType.values().find { it.rawValue == rawValue } ?: RankingType.UNKNOWN__
                }
                1 -> rankingId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> coins = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> points = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                4 -> rank = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
                5 -> lastRank = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
                6 -> user = Adapters.obj(TypenameFragmentAdapter3, true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // rankingType, rankingId, rank and user throw NullPointerException when their keys were
        // missing.
        return RankingAndroidQuery.UserRanking(
            rankingType = rankingType!!,
            rankingId = rankingId!!,
            coins = coins,
            points = points,
            rank = rank!!,
            lastRank = lastRank,
            user = user!!
        )
    }

}
