/*
 * Handles FeedNotificationsAndroidQuery.FeedsNotification, made of __typename and a feedFrag
 * produced by FeedPostAdapter. b reads __typename, calls reader.d(), and then lets
 * FeedPostAdapter.fromJson read from the same reader. a writes __typename and then passes the same
 * writer to FeedPostAdapter.toJson.
 */
package app.graphql.adapters

import app.graphql.FeedNotificationsAndroidQuery
import app.graphql2.FeedPostAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

public object TypedSummaryAdapter: b_2<FeedNotificationsAndroidQuery.FeedsNotification> {
    val RESPONSE_NAMES = listOf( "__typename" )

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: FeedNotificationsAndroidQuery.FeedsNotification
    ) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        // Nothing named is written before this call, so FeedPostAdapter.toJson continues right
        // after __typename on the same writer.
        FeedPostAdapter.toJson(writer, customScalarAdapters, value.feedFrag)
    }

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): FeedNotificationsAndroidQuery.FeedsNotification {
        var typename: String? = null

        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // FeedPostAdapter.fromJson sees the reader only after this call, so keep d() between the
        // loop and the fragment read.
        reader!!.d()
        val fragment2 = FeedPostAdapter.fromJson(reader, customScalarAdapters)

        return FeedNotificationsAndroidQuery.FeedsNotification(
            __typename = typename!!,
            feedFrag = fragment2
        )
    }
}
