/*
 * Converts UserInfosAndroidQuery.UserInfosAndroidData to and from its single user field. The
 * nested object goes through SupportedTeamAdapter wrapped by i9.d_2.c and then i9.d_2.b. Unlike
 * the neighbouring adapters, the i9.d_2.c call passes true here, in both a and b.
 */
package app.graphql.adapters

import app.graphql.UserInfosAndroidQuery

object UserAdapter2 : i9.b_2<UserInfosAndroidQuery.UserInfosAndroidData> {
    val FIELD_NAMES = listOf<String>("user")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: UserInfosAndroidQuery.UserInfosAndroidData,
    ) {
        writer.W("user")
        i9.d_2.b(i9.d_2.c(SupportedTeamAdapter, true)).a(writer,
                customScalarAdapters, value.user)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2):
            UserInfosAndroidQuery.UserInfosAndroidData {
        var user: UserInfosAndroidQuery.UserInfosAndroidUser? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // Index 0 stores the possibly null user, and any other G0 result ends the loop. A
                // missing field yields a null user.
                0 -> user = i9.d_2.b(i9.d_2.c(SupportedTeamAdapter, true)).b(reader,
                        customScalarAdapters) as UserInfosAndroidQuery.UserInfosAndroidUser?
                else -> break
            }
        }
        return UserInfosAndroidQuery.UserInfosAndroidData(
            user = user
        )
    }
}
