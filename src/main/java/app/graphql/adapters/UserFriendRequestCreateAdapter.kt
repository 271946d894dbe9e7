/*
 * Two adapters convert the result of UserFriendRequestCreateAndroidMutation.
 * UserFriendRequestCreateAdapter handles the outer data object and passes its optional
 * userFriendRequestCreate value to TypedItemAdapter through Adapters.nullable and Adapters.obj.
 * TypedItemAdapter handles that inner object: it takes __typename, calls reader.d(), and lets
 * OriginStatusReceiverAdapter read userFriendRequest from the same reader.
 */
package app.graphql.adapters

import app.graphql.UserFriendRequestCreateAndroidMutation
import app.graphql.UserFriendRequestCreateAndroidMutation.UserFriendRequestCreate
import app.graphql.UserFriendRequestCreateAndroidMutation.UserFriendRequestCreateAndroidData
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.graphql2.OriginStatusReceiverAdapter
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

object UserFriendRequestCreateAdapter : Adapter<UserFriendRequestCreateAndroidData> {
    val RESPONSE_NAMES = listOf(
        "userFriendRequestCreate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFriendRequestCreateAndroidData {
        var userFriendRequestCreate: UserFriendRequestCreate? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userFriendRequestCreate = Adapters.nullable(Adapters.obj(TypedItemAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so a missing key leaves userFriendRequestCreate null and the data
        // object is still built.
        return UserFriendRequestCreateAndroidData(userFriendRequestCreate = userFriendRequestCreate)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFriendRequestCreateAndroidData) {
        writer.name("userFriendRequestCreate")
        Adapters.nullable(Adapters.obj(TypedItemAdapter, true)).toJson(writer, customScalarAdapters, value.userFriendRequestCreate)
    }
}

/**
 * Its b method loops while G0 on RESPONSE_NAMES returns 0, storing each d_2.a.b result as
 * typename, and leaves on any other result. It then calls reader.d() where the other typename
 * adapters call rewind.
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
        // This call follows the __typename value with no key of its own, so the fragment's output
        // continues on the same writer.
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

        reader!!.d()
        val fragment2 = OriginStatusReceiverAdapter.read(reader, customScalarAdapters)

        // typename!! throws NullPointerException when the loop never reached case 0. fragment2 has
        // already been read before that check.
        return UserFriendRequestCreateAndroidMutation.UserFriendRequestCreate(
            __typename = typename!!, 
            userFriendRequest = fragment2)
    }
}
