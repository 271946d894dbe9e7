/*
 * Converts UserFriendRequestCancelAndroidMutation.Data, whose only field, userFriendRequestCancel,
 * is a required string written and read with Adapters.StringAdapter.
 */
package app.graphql.adapters

import app.graphql.UserFriendRequestCancelAndroidMutation
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters

@Suppress("NAME_SHADOWING")
object UserFriendRequestCancelAdapter : Adapter<UserFriendRequestCancelAndroidMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userFriendRequestCancel")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFriendRequestCancelAndroidMutation.Data) {
        writer.name("userFriendRequestCancel")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.userFriendRequestCancel)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFriendRequestCancelAndroidMutation.Data {
        var userFriendRequestCancel: String? = null

        // Any key other than userFriendRequestCancel ends the loop. A repeated key overwrites the
        // earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> userFriendRequestCancel = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing userFriendRequestCancel key throws NullPointerException here, because the
        // result type does not accept null.
        return UserFriendRequestCancelAndroidMutation.Data(
            userFriendRequestCancel = userFriendRequestCancel!!
        )
    }
}
