/*
 * Reads and writes a squad member, made of a color string, a joinedAt timestamp and a nested user
 * object. The timestamp uses the DateTime scalar adapter, which is looked up from
 * customScalarAdapters on every call through DateTimeScalar.dateTimeScalar. The user object is
 * delegated to TypenameAndReferenceAdapter.
 */
package app.graphql.adapters

import app.graphql.SquadInfosAndroidQuery
import i9.Adapter as Adapter2
import i9.Adapters
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import app.inputs.DateTimeScalar
import org.threeten.bp.LocalDateTime as DateTime

object ColorJoinedUserAdapter : Adapter2<SquadInfosAndroidQuery.SquadMember> {
    val responseNames = listOf("color", "joinedAt", "user")

    override fun fromResponse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadInfosAndroidQuery.SquadMember {
        var color: String? = null
        var joinedAt: DateTime? = null
        var user: SquadInfosAndroidQuery.MemberUser? = null
        while(true) {
            when (reader.selectName(responseNames)) {
                0 -> color = Adapters.StringAdapter.fromResponse(reader, customScalarAdapters)
                // joinedAt is parsed as an org.threeten.bp LocalDateTime by whatever adapter
                // customScalarAdapters holds for this scalar.
                1 -> joinedAt = customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeScalar).fromResponse(reader, customScalarAdapters)
                2 -> user = Adapters.obj(TypenameAndReferenceAdapter, true).fromResponse(reader, customScalarAdapters)
                else -> break
            }
        }
        // All three fields are required, and any missing key throws at its !!. joinedAt is stored
        // after passing through h90.h_2, and toResponse reads it back through its raw property.
        return SquadInfosAndroidQuery.SquadMember(
            color = color!!,
            joinedAt = h90.h_2(joinedAt!!),
            user = user!!
        )
    }

    override fun toResponse(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SquadInfosAndroidQuery.SquadMember) {
        writer.name("color")
        Adapters.StringAdapter.toResponse(writer, customScalarAdapters, value.color)
        writer.name("joinedAt")
        // Writes value.joinedAt.raw with the same scalar adapter that fromResponse used, so the
        // stored timestamp goes out in the form it was read.
        customScalarAdapters.responseAdapterFor<DateTime>(DateTimeScalar.dateTimeScalar).toResponse(writer, customScalarAdapters, value.joinedAt.raw)
        writer.name("user")
        Adapters.obj(TypenameAndReferenceAdapter, true).toResponse(writer, customScalarAdapters, value.user)
    }
}
