/*
 * Converts UserPublicSquadContainer to and from six fields, all required. read collects them
 * through the G0 loop and forces every one with !!, so a missing key throws NullPointerException
 * when the object is built. write emits the keys in fieldNames order using the same per-field
 * adapter as read. b and a only forward to read and write.
 */
package app.graphql2

import app.inputs.DateTimeScalar
import app.inputs.SquadStatus

object SquadMemberAdapter : i9.b_2<UserPublicSquadContainer> {
    @JvmField
    val fieldNames: List<String> = listOf("id", "user", "status", "daysInSquad", "joinedAt", "notification")

    override fun read(reader: m9.g_2, customScalarAdapters: i9.q_2): UserPublicSquadContainer {
        var id: String? = null
        var user: UserPublicSquadContainer.User? = null
        var status: SquadStatus? = null
        var daysInSquad: Int? = null
        var joinedAt: h90.h_2? = null
        var notification: Boolean? = null
        while (true) {
            when (reader.G0(fieldNames)) {
                0 -> id = i9.d_2.a.b(reader, customScalarAdapters)
                // user goes through TypedProfileAdapter wrapped by i9.d_2.c with true, unlike the
                // false used for nested objects elsewhere in these adapters, and with no i9.d_2.b
                // around it. write uses the same call.
                1 -> user = i9.d_2.c(TypedProfileAdapter, true).b(reader, customScalarAdapters)
                2 -> {
                    val rawValue = i9.e_2.a(reader, "reader", customScalarAdapters, "customScalarAdapters")
                    // raw values without a matching constant fall back to UNKNOWN__
                    status = SquadStatus.values().firstOrNull { it.rawValue == rawValue } ?: SquadStatus.UNKNOWN__
                }
                3 -> daysInSquad = i9.d_2.b.b(reader, customScalarAdapters)
                // joinedAt, typed h90.h_2, comes from
                // customScalarAdapters.dateTimeWrapperAdapter(), the same lookup write uses.
                4 -> joinedAt = customScalarAdapters.dateTimeWrapperAdapter().b(reader, customScalarAdapters)
                5 -> notification = i9.d_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        return UserPublicSquadContainer(id = id!!,
                user = user!!,
                status = status!!,
                daysInSquad = daysInSquad!!,
                joinedAt = joinedAt!!,
                notification = notification!!
        )
    }

    override fun write(writer: m9.h_2, customScalarAdapters: i9.q_2, value: UserPublicSquadContainer) {
        writer.W("id")
        i9.d_2.a.a(writer, customScalarAdapters, value.id)
        writer.W("user")
        i9.d_2.c(TypedProfileAdapter, true).a(writer, customScalarAdapters, value.user)
        writer.W("status")
        // status is written as its rawValue. A status read as UNKNOWN__ is written back as
        // UNKNOWN__'s rawValue rather than the original string.
        writer.l0(value.status.rawValue)
        writer.W("daysInSquad")
        i9.d_2.b.a(writer, customScalarAdapters, value.daysInSquad)
        writer.W("joinedAt")
        customScalarAdapters.dateTimeWrapperAdapter().a(writer, customScalarAdapters, value.joinedAt)
        writer.W("notification")
        i9.d_2.f.a(writer, customScalarAdapters, value.notification)
    }

    override fun b(reader: m9.g_2, customScalarAdapters: i9.q_2): UserPublicSquadContainer =
            read(reader, customScalarAdapters)

    override fun a(writer: m9.h_2, customScalarAdapters: i9.q_2, value: UserPublicSquadContainer) =
            write(writer, customScalarAdapters, value)
}
