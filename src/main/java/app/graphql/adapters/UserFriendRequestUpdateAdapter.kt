/*
 * Converts UserFriendRequestUpdateData, which holds an optional userFriendRequestUpdate object, to
 * and from JSON. The object itself goes to StatusAdapter, wrapped in Adapters.nullable in both
 * directions.
 */
package app.graphql.adapters

import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import app.graphql.UserFriendRequestUpdateAndroidMutation.UserFriendRequestUpdate
import app.graphql.UserFriendRequestUpdateAndroidMutation.Data as UserFriendRequestUpdateData
import m9.JsonReader
import m9.JsonWriter

object UserFriendRequestUpdateAdapter : Adapter<UserFriendRequestUpdateData> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFriendRequestUpdateData {
        var userFriendRequestUpdate: UserFriendRequestUpdate? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null and a missing key both leave the variable null, and the result is
                // built without a !! check, so neither case throws.
                0 -> userFriendRequestUpdate = Adapters.nullable(Adapters.adapterOf(StatusAdapter, false)).fromJson(reader, customScalarAdapters) as UserFriendRequestUpdate?
                else -> break
            }
        }

        return UserFriendRequestUpdateData(
            userFriendRequestUpdate
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFriendRequestUpdateData) {
        writer.name("userFriendRequestUpdate")
        // The field name is written unconditionally, so a null userFriendRequestUpdate still
        // appears as a key in the output.
        Adapters.nullable(Adapters.adapterOf(StatusAdapter, false)).toJson(writer, customScalarAdapters, value.userFriendRequestUpdate)
    }

    val RESPONSE_NAMES = listOf("userFriendRequestUpdate")
}
