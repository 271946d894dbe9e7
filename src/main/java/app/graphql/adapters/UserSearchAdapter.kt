/*
 * Handles UserSearchAndroidQuery.Data, whose one field userSearch is a list of items handled by
 * PublicUserAdapter through the i9.d_2.c(..., false) and i9.d_2.a wrappers, built the same way in
 * a and b.
 */
package app.graphql.adapters

import app.graphql.UserSearchAndroidQuery

object UserSearchAdapter : i9.b_2<UserSearchAndroidQuery.Data> {
    val responseNames = listOf(
        "userSearch"
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: UserSearchAndroidQuery.Data
    ) {
        writer.W("userSearch")
        i9.d_2.a(i9.d_2.c(PublicUserAdapter, false)).a(writer, customScalarAdapters, value.userSearch)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): UserSearchAndroidQuery.Data {

        var userSearch: List<UserSearchAndroidQuery.UserSearch>? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> userSearch =
                    i9.d_2.a(i9.d_2.c(PublicUserAdapter, false)).b(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // userSearch is required: if the loop never set it, !! throws NullPointerException rather
        // than producing an empty list.
        return UserSearchAndroidQuery.Data(userSearch!!)
    }
}
