/*
 * Reads and writes the UserMe object of the avatar query, which holds one nullable string,
 * avatar2d. fromJson picks keys by their index in RESPONSE_NAMES, and toJson always writes the
 * key, even when the value is null.
 */
package app.graphql.adapters

import app.graphql.UserAvatarAndroidQuery.UserMe
import i9.Adapter
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter

object Avatar2dAdapter : Adapter<UserMe> {
    val RESPONSE_NAMES =
        listOf(
            "avatar2d",
        )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserMe {
        // Stays null when the key never appears, so a response without avatar2d still builds a
        // UserMe.
        var avatar2d: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> avatar2d = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return UserMe(
            avatar2d = avatar2d,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserMe,
    ) {
        writer.name("avatar2d")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatar2d)
    }
}
