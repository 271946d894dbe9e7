/*
 * Converts a user entry of FetchUserGodsonsQuery between JSON and FetchUserGodsonsQuery.User,
 * reading and writing the fields "name" and "avatar2d".
 */
package app.graphql.adapters

import app.graphql.FetchUserGodsonsQuery
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object NameAvatarAdapter : Adapter<FetchUserGodsonsQuery.User> {
    val RESPONSE_NAMES = listOf("name", "avatar2d")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FetchUserGodsonsQuery.User {
        var name: String? = null
        var avatar2d: String? = null
        loop@ while (true) {
            // selectName's result is used as an index into RESPONSE_NAMES, so 0 stands for "name"
            // and 1 for "avatar2d". The loop handles the two keys in either order.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> avatar2d = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // The object is built on the first other result. name is required and throws
                    // through !! if it is missing, while avatar2d may stay null.
                    return FetchUserGodsonsQuery.User(
                            name = name!!,
                            avatar2d = avatar2d
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FetchUserGodsonsQuery.User) {
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar2d")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
    }
}
