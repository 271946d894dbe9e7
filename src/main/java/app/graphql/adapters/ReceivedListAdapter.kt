/*
 * Handles FetchReceiveFriendsRequestsQuery.UserFriendRequests. b fills received from the reader
 * and a writes it back under "received". In both methods each entry goes through MessageAdapter
 * with false.
 */
package app.graphql.adapters

import app.graphql.FetchReceiveFriendsRequestsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object ReceivedListAdapter :
    b_2<FetchReceiveFriendsRequestsQuery.UserFriendRequests> {
    override fun b(
        reader: g_2,
        customScalarAdapters: q_2
    ): FetchReceiveFriendsRequestsQuery.UserFriendRequests {
        var __received: List<FetchReceiveFriendsRequestsQuery.Received>? = null
        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> __received = d_2.a(
                    d_2.c(
                        MessageAdapter, false
                    )
                ).b(reader, customScalarAdapters)

                else -> break
            }
        }
        // received is required. If the loop exits without storing it, the !! throws
        // NullPointerException rather than building UserFriendRequests.
        return FetchReceiveFriendsRequestsQuery.UserFriendRequests(
            received = __received!!
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: FetchReceiveFriendsRequestsQuery.UserFriendRequests
    ) {
        writer!!.W("received")
        // Keep MessageAdapter and the false flag identical to branch 0 in b so that written data
        // parses back unchanged.
        d_2.a(
            d_2.c(
                MessageAdapter, false
            )
        ).a(writer, customScalarAdapters, value.received)
    }

    val RESPONSE_NAMES: List<String> = listOf("received")
}
