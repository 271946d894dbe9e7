/*
 * Builds a UserRanking from one JSON object. It reads __typename first, then hands the same object
 * to RankingEntryAdapter, which fills leagueRanking. toJson reverses this: it writes __typename
 * and then the fragment's fields.
 */
package app.graphql.adapters

import app.graphql2.RankingEntryAdapter
import app.graphql.LeagueUserRankingsQuery.UserRanking
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object TypenameWithFragmentAdapter : Adapter<UserRanking> {
    val RESPONSE_NAMES = listOf(
        "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserRanking {
        var __typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads the same object again from its start
        reader.rewind()
        val leagueRanking = RankingEntryAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required: if the loop never matched it, !! throws NullPointerException,
        // even though the fragment has already been read.
        return UserRanking(__typename = __typename!!, leagueRanking = leagueRanking)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserRanking) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // No writer.name precedes this call, so the fragment's fields are written into the same
        // object as __typename rather than under a key of their own.
        RankingEntryAdapter.toJson(writer, customScalarAdapters, value.leagueRanking)
    }
}
