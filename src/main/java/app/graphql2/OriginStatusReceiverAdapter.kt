/*
 * Reads and writes UserFriendRequest as three keyed entries, origin, status and receiver, passing
 * origin and receiver to OriginValueAdapter and PlayerInfoAdapter. read and write hold the logic,
 * and b and a only forward to them, so changes belong in read and write.
 */
package app.graphql2

import app.graphql2.PlayerInfoAdapter as ReceiverAdapter
import app.graphql2.OriginValueAdapter as OriginAdapter

object OriginStatusReceiverAdapter : i9.b_2<UserFriendRequest> {

    override fun read(reader: m9.g_2, customScalarAdapters: i9.q_2): UserFriendRequest {
        var origin: UserFriendRequest.Origin? = null
        var status: String? = null
        var receiver: UserFriendRequest.Receiver? = null
        while (true) {
            // Indexes follow keys: 0 is origin, 1 is status and 2 is receiver. For input ordered
            // status then origin, the loop fills status on index 1 and then origin on index 0, and
            // any other index ends the loop.
            when (reader.G0(keys)) {
                0 -> origin = i9.d_2.c(OriginAdapter, false).b(reader, customScalarAdapters)
                1 -> status = i9.d_2.a.b(reader, customScalarAdapters)
                2 -> receiver = i9.d_2.c(ReceiverAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing entry leaves its variable null, and the matching !! throws
        // NullPointerException, so no partial UserFriendRequest is ever built.
        return UserFriendRequest(
            origin = origin!!,
            status = status!!,
            receiver = receiver!!
        )
    }

    override fun write(writer: m9.h_2, customScalarAdapters: i9.q_2, value: UserFriendRequest) {
        writer.W("origin")
        i9.d_2.c(OriginAdapter, false).a(writer, customScalarAdapters, value.origin)
        writer.W("status")
        i9.d_2.a.a(writer, customScalarAdapters, value.status)
        writer.W("receiver")
        i9.d_2.c(ReceiverAdapter, false).a(writer, customScalarAdapters, value.receiver)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): UserFriendRequest =
        read(reader, customScalarAdapters)

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: UserFriendRequest) =
        write(writer, customScalarAdapters, value)

    val keys = listOf(
        "origin",
        "status",
        "receiver"
    )
}
