/*
 * Converts a squad object to and from UserInfo.Squad: its identity, member count, optional avatar,
 * creation date and member list. The avatar and members go through AvatarAdapter and
 * MembershipAdapter. The date goes through the adapter customScalarAdapters has registered for
 * DateScalar.dateScalar.
 */
package app.graphql2

import app.graphql.adapters.AdapterUtils.writeValueAndName
import app.inputs.DateScalar
import i9.CustomScalarAdapters
import m9.JsonReader
import m9.JsonWriter
import i9.Adapter as Adapter2
import i9.d_2.adapterOf
import i9.d_2.intAdapter
import i9.d_2.list
import i9.d_2.nullable
import i9.d_2.stringAdapter

object SquadAdapter2 : Adapter2<UserInfo.Squad> {
    /**
     * The indices returned by selectName follow this order, from 0 for publicId to 5 for users.
     */
    val fieldNames = listOf("publicId", "name", "usersCount", "avatar", "createdAt", "users")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInfo.Squad {
        var publicId: String? = null
        var name: String? = null
        var usersCount: Int? = null
        var avatar: UserInfo.Avatar? = null
        var createdAt: LocalDate? = null
        var users: List<UserInfo.User>? = null

        loop@while(true) {
            when(reader.selectName(fieldNames)) {
                0 -> publicId = stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = stringAdapter.fromJson(reader, customScalarAdapters)
                2 -> usersCount = intAdapter.fromJson(reader, customScalarAdapters)
                3 -> avatar = nullable(adapterOf(AvatarAdapter)).fromJson(reader, customScalarAdapters)
                4 -> createdAt = customScalarAdapters.adapterFor<LocalDate>(DateScalar.dateScalar).fromJson(reader, customScalarAdapters)
                // users is read with a list adapter that has no nullable wrapper, unlike avatar,
                // so each element goes straight through MembershipAdapter.
                5 -> users = list(adapterOf(MembershipAdapter)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Only avatar may end up null. A missing publicId, name, usersCount, createdAt or users
        // key makes its !! throw NullPointerException.
        return UserInfo.Squad(
            publicId = publicId!!,
            name = name!!,
            usersCount = usersCount!!,
            avatar = avatar,
            createdAt = createdAt!!,
            users = users!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInfo.Squad) {
        writer.name("publicId")
        stringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        stringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("usersCount")
        // The avatar key has no writer.name call of its own. It is passed to writeValueAndName
        // after the usersCount value, and the avatar value follows on the next line.
        intAdapter.writeValueAndName(value.usersCount, writer, customScalarAdapters, "avatar")
        nullable(adapterOf(AvatarAdapter)).toJson(writer, customScalarAdapters, value.avatar)
        writer.name("createdAt")
        customScalarAdapters.adapterFor(DateScalar.dateScalar).toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("users")
        list(adapterOf(MembershipAdapter)).toJson(writer, customScalarAdapters, value.users)
    }
}
