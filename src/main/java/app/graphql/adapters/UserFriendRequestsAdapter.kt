/*
 * Reads and writes FetchReceiveFriendsRequestsQuery.Data, whose single userFriendRequests field
 * goes through d_2.b(d_2.c(ReceivedListAdapter, false)) in both b and a.
 */
package app.graphql.adapters

import app.graphql.FetchReceiveFriendsRequestsQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object UserFriendRequestsAdapter : b_2<FetchReceiveFriendsRequestsQuery.Data> {
  val RESPONSE_NAMES = listOf("userFriendRequests")

  override fun b(reader: g_2, customScalarAdapters: q_2):
      FetchReceiveFriendsRequestsQuery.Data {
    var userFriendRequests0: FetchReceiveFriendsRequestsQuery.UserFriendRequests? = null
    while(true) {
      when (reader.G0(RESPONSE_NAMES)) {
        0 -> userFriendRequests0 =
            d_2.b(d_2.c(ReceivedListAdapter,
            false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here, so userFriendRequests stays null when the loop ends without a G0 result
    // of 0.
    return FetchReceiveFriendsRequestsQuery.Data(
      userFriendRequests = userFriendRequests0
    )
  }

  override fun a(
    writer: h_2,
    customScalarAdapters: q_2,
    value: FetchReceiveFriendsRequestsQuery.Data
  ) {
    // The name is written even when the value is null.
    writer.W("userFriendRequests")
    d_2.b(d_2.c(ReceivedListAdapter, false)).a(writer,
        customScalarAdapters, value.userFriendRequests)
  }
}
