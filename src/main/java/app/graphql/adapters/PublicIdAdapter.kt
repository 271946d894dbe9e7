/*
 * Handles FetchReceiveFriendsRequestsQuery.Friend, which carries only publicId: a sends it through
 * i9.d_2.a after its field name, and b loops over reader.G0 until a result other than 0, then
 * builds the Friend.
 */
package app.graphql.adapters

import app.graphql.FetchReceiveFriendsRequestsQuery

object PublicIdAdapter : i9.b_2<FetchReceiveFriendsRequestsQuery.Friend> {

    val responseNames = listOf(
        "publicId"
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: FetchReceiveFriendsRequestsQuery.Friend
    ) {
        writer.W("publicId")
        i9.d_2.a.a(writer, customScalarAdapters, value.publicId)

    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): FetchReceiveFriendsRequestsQuery.Friend {
        var publicId: String? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> publicId =  i9.d_2.a.b(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // publicId is required; if result 0 never set it, or set it to null, !! throws
        // NullPointerException.
        return FetchReceiveFriendsRequestsQuery.Friend(publicId!!)
    }
}
