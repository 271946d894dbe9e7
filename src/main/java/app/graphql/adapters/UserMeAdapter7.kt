/*
 * Maps FetchFriendsAndroidQuery.Data to and from its one field, userMe. In both b and a, userMe
 * goes through FriendsAdapter, wrapped by d_2.c and then by d_2.b.
 */
package app.graphql.adapters

import app.graphql.FetchFriendsAndroidQuery
import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

internal object UserMeAdapter7 : b_2<FetchFriendsAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userMe")

    override fun b(reader: g_2, customScalarAdapters: q_2): FetchFriendsAndroidQuery.Data {
      var userMe: FetchFriendsAndroidQuery.UserMe? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> userMe = d_2.b(d_2.c(FriendsAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
      // userMe is passed through without !!, so a response with no userMe key gives Data a null
      // userMe instead of throwing.
      return FetchFriendsAndroidQuery.Data(
        userMe = userMe
      )
    }

    override fun a(writer: h_2, customScalarAdapters: q_2, value: FetchFriendsAndroidQuery.Data) {
        writer.W("userMe")
        d_2.b(d_2.c(FriendsAdapter, false)).a(writer, customScalarAdapters, value.userMe)
    }
}
