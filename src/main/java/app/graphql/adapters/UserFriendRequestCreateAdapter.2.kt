package app.graphql.adapters

import app.graphql.UserFriendRequestCreateAndroidMutation
import app.graphql2.OriginStatusReceiverAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * The result is __typename plus the userFriendRequest fragment, which shares this reader or
 * writer.
 */
public object TypedItemAdapter: b_2<UserFriendRequestCreateAndroidMutation.UserFriendRequestCreate> {
    val RESPONSE_NAMES = listOf( "__typename" )

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: UserFriendRequestCreateAndroidMutation.UserFriendRequestCreate
    ) {
        writer.W("__typename")
        d_2.a.a(writer, customScalarAdapters, value.__typename)
        // The fragment's fields follow __typename directly, with no name written for them.
        OriginStatusReceiverAdapter.write(writer, customScalarAdapters, value.userFriendRequest)
    }

    override fun b(reader: g_2, customScalarAdapters: q_2): UserFriendRequestCreateAndroidMutation.UserFriendRequestCreate {
        var typename: String? = null
        
        while (true) {
            when (reader!!.G0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // Keep d() between the typename loop and the fragment read on the same reader.
        reader!!.d()
        val fragment2 = OriginStatusReceiverAdapter.read(reader, customScalarAdapters)

        // Throws NullPointerException if __typename never appeared.
        return UserFriendRequestCreateAndroidMutation.UserFriendRequestCreate(
            __typename = typename!!, 
            userFriendRequest = fragment2)
    }
}
