/*
 * Writes and reads FeedsRefreshAndroidQuery.Data, whose only field "feedsPostsRefresh" is a list
 * of non-null FeedsPostsRefresh elements handled one by one by TypenameFragmentLinkDataAdapter.
 * Writing emits the name and then the list, and reading loops until G0 returns an index other than
 * 0.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.FeedsRefreshAndroidQuery

object FeedsPostsRefreshAdapter : b_2<FeedsRefreshAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("feedsPostsRefresh")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FeedsRefreshAndroidQuery.Data) {
        writer.W("feedsPostsRefresh")
        d_2.a(d_2.c(TypenameFragmentLinkDataAdapter, true)).a(writer, customScalarAdapters, value.feedsPostsRefresh)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): FeedsRefreshAndroidQuery.Data {
        var _feedsPostsRefresh: List<FeedsRefreshAndroidQuery.FeedsPostsRefresh>? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _feedsPostsRefresh = d_2.a(d_2.c(TypenameFragmentLinkDataAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // The list is required, so a missing field makes !! throw instead of producing an empty
        // list.
        return FeedsRefreshAndroidQuery.Data(
            feedsPostsRefresh = _feedsPostsRefresh!!
        )
    }
}
