package app.graphql.adapters

import app.graphql.UserFriendRequestCreateAndroidMutation.UserFriendRequestCreate
import app.graphql.UserFriendRequestCreateAndroidMutation.UserFriendRequestCreateAndroidData
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object UserFriendRequestCreateAdapter : Adapter<UserFriendRequestCreateAndroidData> {
    val RESPONSE_NAMES = listOf(
        "userFriendRequestCreate"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFriendRequestCreateAndroidData {
        var userFriendRequestCreate: UserFriendRequestCreate? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The mutation result may be null. Wrapping the object adapter in nullable lets a
                // JSON null through.
                0 -> userFriendRequestCreate = Adapters.nullable(Adapters.obj(TypedItemAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so a missing or null field gives userFriendRequestCreate = null,
        // which callers must handle.
        return UserFriendRequestCreateAndroidData(userFriendRequestCreate = userFriendRequestCreate)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFriendRequestCreateAndroidData) {
        writer.name("userFriendRequestCreate")
        // A null value goes through the same nullable wrapper, so it round-trips.
        Adapters.nullable(Adapters.obj(TypedItemAdapter, true)).toJson(writer, customScalarAdapters, value.userFriendRequestCreate)
    }
}
