/*
 * Reads and writes FeedsRefreshAndroidQuery.FeedsPostsRefresh in the same shape as the
 * comment-interaction adapter. A __typename string is read by name, and a RefreshFeedFrag comes
 * from app.graphql2.LorroLixAdapter2, which also writes it back after __typename.
 */
package app.graphql.adapters

import app.graphql.FeedsRefreshAndroidQuery
import app.graphql2.RefreshFeedFrag
import app.graphql2.LorroLixAdapter2

@Suppress("Unused")
object TypenameFragmentLinkDataAdapter :
    i9.b_2<app.graphql.FeedsRefreshAndroidQuery.FeedsPostsRefresh> {
    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): app.graphql.FeedsRefreshAndroidQuery.FeedsPostsRefresh {
        var __typename: kotlin.String? = null
        var refreshFeedFrag: RefreshFeedFrag? = null
        while (true) {
            // Only index 0 is handled. Any other G0 result ends the loop, and control moves to
            // reader.d() and the fragment read below.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> __typename = i9.d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Runs after the __typename loop. LorroLixAdapter2 then reads refreshFeedFrag from the
        // same reader.
        reader.d()
        refreshFeedFrag =
            app.graphql2.LorroLixAdapter2.read(reader, customScalarAdapters)

        // __typename!! throws when no __typename was read, while refreshFeedFrag is taken as
        // LorroLixAdapter2 returned it.
        return FeedsRefreshAndroidQuery.FeedsPostsRefresh(
            __typename!!, refreshFeedFrag
        )
    }

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: app.graphql.FeedsRefreshAndroidQuery.FeedsPostsRefresh
    ) {
        writer.W("__typename")
        i9.d_2.a.a(writer, customScalarAdapters, value.__typename)
        app.graphql2.LorroLixAdapter2.write(writer, customScalarAdapters, value.refreshFeedFrag)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
