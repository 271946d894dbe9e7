/*
 * Converts UserInfo.LeaderboardRankingsArchive, whose JSON object carries a __typename plus fields
 * parsed by RankingAdapter2. read records __typename, rewinds the reader and calls
 * RankingAdapter2.fromJson on the same object to build rankingArchiveDetail. write emits
 * __typename, then RankingAdapter2.toJson writes its fields alongside it.
 */
package app.graphql2

import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.UserInfo.LeaderboardRankingsArchive

object TypenameWrapperAdapter5 : Adapter2<LeaderboardRankingsArchive> {

    val TYPENAME_KEYS = listOf("__typename")

    override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) : LeaderboardRankingsArchive {
        var typename: String? = null
        // The loop stops at the first result other than 0, so typename stays null unless
        // __typename is matched first, and the !! below then throws.
        while (reader.selectName(TYPENAME_KEYS) == 0) {
            typename = Adapters.StringAdapter.read(reader, customScalarAdapters)
        }
        // The fragment reads the same object again from its start.
        reader.rewind()
        val rankingArchiveDetail = RankingAdapter2.fromJson(reader, customScalarAdapters)
        return LeaderboardRankingsArchive(
            __typename = typename!!,
            rankingArchiveDetail = rankingArchiveDetail
        )
    }

    override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LeaderboardRankingsArchive) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        RankingAdapter2.toJson(writer, customScalarAdapters, value.rankingArchiveDetail)
    }
}
