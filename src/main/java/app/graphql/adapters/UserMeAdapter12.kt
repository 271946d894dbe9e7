/*
 * Writes and reads UserAssetsAndroidQuery.Data, whose single field "userMe" is an object handled
 * by AssetsDataAdapter. Both directions use the same d_2.b(d_2.c(...)) chain.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.UserAssetsAndroidQuery

object UserMeAdapter12 : b_2<UserAssetsAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userMe")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserAssetsAndroidQuery.Data) {
        writer.W("userMe")
        d_2.b(d_2.c(AssetsDataAdapter, false)).a(writer, customScalarAdapters, value.userMe)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): UserAssetsAndroidQuery.Data {
        var _userMe: UserAssetsAndroidQuery.UserMe? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _userMe = d_2.b(d_2.c(AssetsDataAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // userMe may be absent, in which case Data holds null rather than the read failing.
        return UserAssetsAndroidQuery.Data(_userMe)
    }
}
