/*
 * Converts UserMe, whose profile fields are kept in a fragment. This adapter handles __typename
 * itself and leaves the rest of the same JSON object to PlayerProfileAdapter2. That adapter writes
 * into the open object after __typename, and reads after the reader is rewound.
 */
package app.graphql.adapters

import app.graphql.UserMeQuery.UserMe
import app.graphql2.PlayerProfileAdapter2
import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import m9.JsonReader
import m9.JsonWriter

object TypenameNodeAdapter2: Adapter<UserMe> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserMe
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PlayerProfileAdapter2.write(writer, customScalarAdapters, value.user)
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): UserMe {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment reads its fields from the start of the same object
        reader.rewind()
        // The profile is read from the rewound reader whatever value __typename held; __typename
        // is still required, and if it is absent the !! below throws NullPointerException.
        val _user = PlayerProfileAdapter2.read(reader, customScalarAdapters)
        return UserMe(
            __typename = _typename!!,
            user = _user,
        )
    }
}
