/*
 * Handles UserMeRefreshRewardsQuery.Data, whose single field userMe is a nested object handled by
 * CardCollectionAdapter, wrapped first by i9.d_2.c with false and then by i9.d_2.b, in the same
 * way in a and b.
 */
package app.graphql.adapters

import app.graphql.UserMeRefreshRewardsQuery

object UserMeAdapter : i9.b_2<UserMeRefreshRewardsQuery.Data> {
    val responseNames = listOf(
        "userMe"
    )

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        value: UserMeRefreshRewardsQuery.Data
    ) {
        writer.W("userMe")
        i9.d_2.b(i9.d_2.c(CardCollectionAdapter, false)).a(writer, customScalarAdapters, value.userMe)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2
    ): UserMeRefreshRewardsQuery.Data {

        var userMe: UserMeRefreshRewardsQuery.UserMe? = null
        loop@ while (true) {
            when (reader.G0(responseNames)) {
                0 -> userMe =
                    i9.d_2.b(i9.d_2.c(CardCollectionAdapter, false)).b(reader, customScalarAdapters)

                else -> break@loop
            }
        }

        // userMe is passed as is, so it is null when the loop never set it.
        return UserMeRefreshRewardsQuery.Data(userMe)
    }
}
