/*
 * Converts UserInfo.User1 between the reader and writer: a passes each key name to W and then its
 * value, and b fills two nullable locals from the branch that the G0 result selects, leaving the
 * loop on any other result.
 */
package app.graphql2

import i9.b_2
import i9.d_2
import i9.q_2
import m9.g_2
import m9.h_2

/**
 * Reads and writes UserInfo.User1 from "publicId" and "avatar2d". The branch numbers in b
 * follow RESPONSE_KEYS order.
 */
object AvatarInfoAdapter : b_2<UserInfo.User1> {
    override fun a(writer: h_2, customScalarAdapters: q_2, value: UserInfo.User1) {
        writer.W("publicId")
        d_2.a.a(writer, customScalarAdapters, value.publicId)
        writer.W("avatar2d")
        d_2.i.a(writer, customScalarAdapters, value.avatar2d)

    }

    override fun b(reader: g_2, customScalarAdapters: q_2): UserInfo.User1 {
        var __publicId: String? = null
        var __avatar2d: String? = null
        while (true) {
            when(reader.G0(RESPONSE_KEYS)) {
                0 -> {
                    __publicId = d_2.a.b(reader, customScalarAdapters)
                }

                1 -> {
                    __avatar2d = d_2.i.b(reader, customScalarAdapters)
                }

                else -> break
            }
        }
        // publicId is required, so !! throws NullPointerException if index 0 never arrived;
        // avatar2d is passed on as read and may be null.
        return UserInfo.User1(publicId = __publicId!!,avatar2d = __avatar2d)
    }

    val RESPONSE_KEYS = listOf(
        "publicId",
        "avatar2d"
    )
}
