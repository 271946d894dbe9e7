/*
 * Reads and writes a SquadInvitation: a status enum taken from its raw string, plus squad, sender
 * and receiver objects handled by UserAdapter4, PlayerAdapter and PublicIdAdapter3. All four
 * fields are required, so fromJson throws NullPointerException when any of them was not seen.
 */
package app.graphql2

import app.inputs.LayoutSettings as SquadInvitationStatus
import i9.Adapter
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.obj

object SquadInviteAdapter : Adapter<SquadInvitation> {
    val responseNames = listOf("status", "squad", "sender", "receiver")

    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): SquadInvitation {
        var status: SquadInvitationStatus? = null
        var squad: SquadInvitationFrag.Squad? = null
        var sender: SquadInvitationFrag.Sender? = null
        var receiver: SquadInvitationFrag.Receiver? = null
        while (true) {
            when (reader.selectName(this.responseNames)) {
                0 -> {
                    // The string is matched against each constant's rawValue in declaration order,
                    // so the first constant with that rawValue wins.
                    val rawValue = reader.nextString()!!
                    // raw values without a matching constant map to UNKNOWN__
                    status = SquadInvitationStatus.values().firstOrNull { it.rawValue == rawValue }
                            ?: SquadInvitationStatus.UNKNOWN__
                }
                // No casts are needed here, because these adapters' result types already match the
                // declared locals.
                1 -> squad = UserAdapter4.obj(false).fromJson(reader, customScalarAdapters)
                2 -> sender = PlayerAdapter.obj(false).fromJson(reader, customScalarAdapters)
                3 -> receiver = PublicIdAdapter3.obj(false)
                        .fromJson(reader, customScalarAdapters)
                else -> {
                    return SquadInvitation(
                            status = status!!,
                            squad = squad!!,
                            sender = sender!!,
                            receiver = receiver!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: SquadInvitation
    ) {
        writer.name("status")
        // Only the rawValue is written, so a status read as UNKNOWN__ from an unmatched string
        // such as "X" is written back as UNKNOWN__'s own rawValue, not as "X".
        writer.value(value.status.rawValue)
        writer.name("squad")
        UserAdapter4.obj(false).toJson(writer, customScalarAdapters, value.squad)
        writer.name("sender")
        PlayerAdapter.obj(false).toJson(writer, customScalarAdapters, value.sender)
        writer.name("receiver")
        PublicIdAdapter3.obj(false).toJson(writer, customScalarAdapters, value.receiver)
    }
}
