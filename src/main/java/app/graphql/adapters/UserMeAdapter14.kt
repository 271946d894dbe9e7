/*
 * Reads and writes the Data root of UserMeFriendsIdsAndroidQuery, whose optional userMe field is
 * passed to TypedResultAdapter2, wrapped as d_2.b(d_2.c(TypedResultAdapter2, true)) on both the
 * read and write paths. The read loop stores userMe on index 0 of reader.G0, stops on any other
 * result, and leaves userMe null when the key never appears.
 */
package app.graphql.adapters

import app.graphql.UserMeFriendsIdsAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.adapters.TypedResultAdapter2

object UserMeAdapter14 : b_2<UserMeFriendsIdsAndroidQuery.Data> {
    val FIELD_NAMES: List<String> =
        listOf(
            "userMe",
        )

    override fun b(
        reader: g_2,
        customScalarAdapters: q_2,
    ): UserMeFriendsIdsAndroidQuery.Data {
        var userMe: UserMeFriendsIdsAndroidQuery.UserMe? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                0 -> userMe = d_2.b(d_2.c(TypedResultAdapter2, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserMeFriendsIdsAndroidQuery.Data(
            userMe = userMe,
        )
    }

    override fun a(
        writer: h_2,
        customScalarAdapters: q_2,
        value: UserMeFriendsIdsAndroidQuery.Data,
    ) {
        writer.W("userMe")
        d_2.b(
            d_2.c(TypedResultAdapter2, true),
        ).a(writer, customScalarAdapters, value.userMe)
    }
}
