/*
 * Converts UserInfo.User to and from JSON with three fields, color, joinedAt and user. joinedAt
 * goes through the adapter that customScalarAdapters returns for DateTimeScalar.dateTimeScalar,
 * and user goes through AssetAdapters.UserAdapter2 passed to i9.d_2.c.
 */
package app.graphql2

import app.inputs.DateTimeScalar

/**
 * Adapter for [UserInfo.User]
 */
object MembershipAdapter : i9.b_2<UserInfo.User> {
    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): UserInfo.User {
        var color: String? = null
        var joinedAt: org.threeten.bp.LocalDateTime? = null
        var user: UserInfo.User1? = null
        while (true) {
            // The branch number is the field's index in RESPONSE_NAMES, so 2 means user. Any other
            // result ends the loop, and a field read twice keeps its last value.
            when (reader.G0(RESPONSE_NAMES)) {
                0 -> color = i9.d_2.a.b(reader, customScalarAdapters)
                1 -> joinedAt = customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).b(reader, customScalarAdapters)
                2 -> user = i9.d_2.c(AssetAdapters.UserAdapter2, false).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each !! throws if its field was absent, so all three fields are required.
        return UserInfo.User(color = color!!, joinedAt = joinedAt!!, user = user!!)
    }

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: UserInfo.User) {
        writer.W("color")
        i9.d_2.a.a(writer, customScalarAdapters, value.color)
        writer.W("joinedAt")
        customScalarAdapters.f<org.threeten.bp.LocalDateTime>(DateTimeScalar.dateTimeScalar).a(writer, customScalarAdapters, value.joinedAt)
        writer.W("user")
        i9.d_2.c(AssetAdapters.UserAdapter2, false).a(writer, customScalarAdapters, value.user)
    }

    val RESPONSE_NAMES = listOf("color", "joinedAt", "user")
}
