/*
 * Converts one squad ranking entry between JSON and
 * FetchSquadsRankingUsersAndroidQuery.UserSquadRanking, which pairs __typename with fields parsed
 * by UserSummaryAdapter. fromJson reads __typename, rewinds the reader and lets UserSummaryAdapter
 * read the same object. toJson writes __typename and then UserSummaryAdapter's output, with no
 * field name of its own.
 */
package app.graphql.adapters

import app.graphql.FetchSquadsRankingUsersAndroidQuery
import app.graphql2.UserSummaryAdapter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object ResultFragmentAdapter : Adapter<FetchSquadsRankingUsersAndroidQuery.UserSquadRanking> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): FetchSquadsRankingUsersAndroidQuery.UserSquadRanking {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment's fields
        reader.rewind()
        // __typename is asserted only after UserSummaryAdapter has parsed the object, so a missing
        // __typename throws NullPointerException at the constructor call.
        val userSquadRankingFragment = UserSummaryAdapter.fromJson(reader, customScalarAdapters)
        return FetchSquadsRankingUsersAndroidQuery.UserSquadRanking(
            __typename = typename!!,
            userSquadRankingFragment = userSquadRankingFragment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchSquadsRankingUsersAndroidQuery.UserSquadRanking
    ) {
        writer.name("__typename")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        UserSummaryAdapter.toJson(writer, customScalarAdapters, value.userSquadRankingFragment)
    }

    val RESPONSE_NAMES = listOf(
        "__typename"
    )
}
