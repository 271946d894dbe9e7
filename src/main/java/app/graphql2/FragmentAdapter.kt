/*
 * Converts a leaderboard rankings archive between JSON and User.LeaderboardRankingsArchive. It
 * reads __typename itself and hands the rest of the object to RankingAdapter2, which fills
 * rankingArchiveDetail. Reading needs a reader that is already inside the object and can rewind to
 * its start.
 */
package app.graphql2

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object RankingArchiveFragImpl_ResponseAdapter : Adapter<User.LeaderboardRankingsArchive> {
    val fieldNames: List<String> = listOf(
            "__typename"
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User.LeaderboardRankingsArchive) {
        val obj = value
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, obj.__typename)
        RankingAdapter2.fieldNames
        RankingAdapter2.toJson(writer, customScalarAdapters, obj.rankingArchiveDetail)
    }

    /**
     * If __typename is missing, typename stays null, so the typename!! in the constructor call
     * throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User.LeaderboardRankingsArchive {
        var typename: String? = null

        var __typename: String? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        typename = __typename

        // the fragment reads the same object again from its start
        reader.rewind()
        // RankingAdapter2 gets the reader at the object's start, so it also sees the fields this
        // loop stopped at.
        val _rankingArchiveDetail = RankingAdapter2.fromJson(reader, customScalarAdapters)
        return User.LeaderboardRankingsArchive(
                typename!!,
                _rankingArchiveDetail
        )
    }
}
