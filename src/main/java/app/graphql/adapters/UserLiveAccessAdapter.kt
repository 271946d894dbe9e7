/*
 * Maps UserLiveAccessAndroidQuery.Data to and from its "userLiveAccess" object, whose fields
 * CredentialsDataAdapter handles through d_2.c with false. Unlike the squad adapters, there is no
 * outer d_2.b wrapper in either direction.
 */
package app.graphql.adapters

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2
import app.graphql.UserLiveAccessAndroidQuery

object UserLiveAccessAdapter : b_2<UserLiveAccessAndroidQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("userLiveAccess")

    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserLiveAccessAndroidQuery.Data) {
        writer.W("userLiveAccess")
        d_2.c(CredentialsDataAdapter, false).a(writer, customScalarAdapters, value.userLiveAccess)
    }
    override fun b(reader: g_2, customScalarAdapters: q_2): UserLiveAccessAndroidQuery.Data {
        var _userLiveAccess: UserLiveAccessAndroidQuery.UserLiveAccess? = null
        while (true) {
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> _userLiveAccess =  d_2.c(CredentialsDataAdapter, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // userLiveAccess is required, so a response without it throws at !! instead of giving Data
        // a null.
        return UserLiveAccessAndroidQuery.Data(
            userLiveAccess = _userLiveAccess!!
        )
    }
}
