/*
 * Converts FetchUserFriendRequestsQuery.Data to and from its one userFriendRequests field. The
 * nested object goes through SentListAdapter, wrapped by i9.d_2.c with false and then by i9.d_2.b.
 * Both a and b build the same chain, so a change to one direction's wrapping must be mirrored in
 * the other.
 */
package app.graphql.adapters

import app.graphql.FetchUserFriendRequestsQuery

object FriendRequestsAdapter : i9.b_2<FetchUserFriendRequestsQuery.Data> {
    val FIELD_NAMES = listOf<String>("userFriendRequests")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: FetchUserFriendRequestsQuery.Data,
    ) {
        writer.W("userFriendRequests")
        i9.d_2.b(i9.d_2.c(SentListAdapter, false)).a(writer, customScalarAdapters,
                value.userFriendRequests)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
            FetchUserFriendRequestsQuery.Data {
        var userFriendRequests: FetchUserFriendRequestsQuery.UserFriendRequests? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // Only index 0 is handled, and any other G0 result breaks the loop. A response
                // without the field leaves userFriendRequests null in the returned Data.
                0 -> userFriendRequests = i9.d_2.b(i9.d_2.c(SentListAdapter, false)).b(reader,
                        customScalarAdapters) as FetchUserFriendRequestsQuery.UserFriendRequests?
                else -> break
            }
        }
        return FetchUserFriendRequestsQuery.Data(
            userFriendRequests = userFriendRequests
        )
    }
}
