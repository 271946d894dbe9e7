/*
 * Converts OnBetPlacedUserAndroidQuery.Data to and from its single userMe field. The nested object
 * goes through WalletStatsAdapter, wrapped by i9.d_2.c with false and then by i9.d_2.b. Both a and
 * b build the same chain.
 */
package app.graphql.adapters

import app.graphql.OnBetPlacedUserAndroidQuery

object UserMeAdapter9 : i9.b_2<OnBetPlacedUserAndroidQuery.Data> {
    val FIELD_NAMES = listOf<String>("userMe")

    override fun a(
        writer: m9.h_2,
        customScalarAdapters: i9.q_2,
        `value`: OnBetPlacedUserAndroidQuery.Data,
    ) {
        writer.W("userMe")
        i9.d_2.b(i9.d_2.c(WalletStatsAdapter, false)).a(writer, customScalarAdapters,
                value.userMe)
    }

    override fun b(
        reader: m9.g_2,
        customScalarAdapters: i9.q_2,
    ): OnBetPlacedUserAndroidQuery.Data {
        var userMe: OnBetPlacedUserAndroidQuery.UserMe? = null
        while (true) {
            when (reader.G0(FIELD_NAMES)) {
                // Only result 0 is handled. If userMe never matches, the loop ends and userMe
                // stays null.
                0 -> userMe = i9.d_2.b(i9.d_2.c(WalletStatsAdapter, false)).b(reader,
                        customScalarAdapters) as OnBetPlacedUserAndroidQuery.UserMe?
                else -> break
            }
        }
        return OnBetPlacedUserAndroidQuery.Data(
            userMe = userMe
        )
    }
}
