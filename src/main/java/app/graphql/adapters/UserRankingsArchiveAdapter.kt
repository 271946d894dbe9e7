/*
 * Reads and writes RankingArchiveAndroidQuery.Data, which holds one required list,
 * userRankingsArchive. Each entry goes through RankingEntryAdapter2 with false.
 */
package app.graphql.adapters

import app.graphql.RankingArchiveAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object UserRankingsArchiveAdapter : b_2<RankingArchiveAndroidQuery.Data> {
    override fun b(reader: g_2, customScalarAdapters: q_2): RankingArchiveAndroidQuery.Data {
        var __userRankingsArchive: List<RankingArchiveAndroidQuery.UserRankingsArchive>? = null
        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> __userRankingsArchive = d_2.a(d_2.c(RankingEntryAdapter2, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // If userRankingsArchive never appears, the !! throws NullPointerException, so b never
        // returns Data with a null archive list.
        return RankingArchiveAndroidQuery.Data(
            userRankingsArchive = __userRankingsArchive!!
        )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: RankingArchiveAndroidQuery.Data) {
        writer!!.W("userRankingsArchive")
        // This uses the same chain as branch 0 in b, so written output reads back unchanged.
        d_2.a(d_2.c(RankingEntryAdapter2, false)).a(writer, customScalarAdapters, value.userRankingsArchive)
    }

    val RESPONSE_NAMES: List<String> = listOf("userRankingsArchive")
}
