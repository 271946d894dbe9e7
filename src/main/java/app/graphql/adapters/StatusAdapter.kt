/*
 * Maps UserFriendRequestUpdate of UserFriendRequestUpdateAndroidMutation to and from JSON. Its
 * only field, "status", is kept as a plain String with no enum conversion.
 */
package app.graphql.adapters

import app.graphql.UserFriendRequestUpdateAndroidMutation
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object StatusAdapter : Adapter2<UserFriendRequestUpdateAndroidMutation.UserFriendRequestUpdate> {
    private val RESPONSE_NAMES = listOf("status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFriendRequestUpdateAndroidMutation.UserFriendRequestUpdate {
        var status: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Any selectName result other than 0 goes to the break, so status holds only a
                // value read under "status".
                0 -> status = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else ->  break
            }
        }
        // status!! makes the field required, so a response without it throws a
        // NullPointerException.
        return UserFriendRequestUpdateAndroidMutation.UserFriendRequestUpdate(
            status = status!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFriendRequestUpdateAndroidMutation.UserFriendRequestUpdate) {
        writer.name("status")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.status)
    }
}
