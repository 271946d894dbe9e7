/*
 * Handles FeedStatsFragment as three required integer counts: upVotesCount, downVotesCount and
 * commentsCount, always in that order.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object VoteCountsAdapter : b_2<FeedStatsFragment> {
    val fieldNames = listOf("upVotesCount", "downVotesCount", "commentsCount")

    override fun b(reader: g_2, customScalarAdapters: q_2) : FeedStatsFragment {
        var upVotesCount: Int? = null
        var downVotesCount: Int? = null
        var commentsCount: Int? = null

        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> upVotesCount = d_2.b.b(reader, customScalarAdapters)
                1 -> downVotesCount = d_2.b.b(reader, customScalarAdapters)
                2 -> commentsCount = d_2.b.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Each count is required. The !! checks run in argument order, so a missing upVotesCount
        // throws NullPointerException before the other two are checked.
        return FeedStatsFragment(upVotesCount = upVotesCount!!, downVotesCount = downVotesCount!!, commentsCount = commentsCount!!)
    }


    /**
     * The field names are chained. For counts 3, 1 and 2, writer.W gets "upVotesCount", then
     * writeThenName gets 3 with "downVotesCount", then 1 with "commentsCount". Finally the
     * commentsCount of 2 goes to d_2.b.a with no name call of its own.
     */
    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedStatsFragment) {
        writer.W("upVotesCount")
        AdapterUtils.writeThenName(value.upVotesCount, d_2.b, writer, customScalarAdapters, "downVotesCount")
        AdapterUtils.writeThenName(value.downVotesCount, d_2.b, writer, customScalarAdapters, "commentsCount")
        d_2.b.a(writer, customScalarAdapters, value.commentsCount)
    }
}
