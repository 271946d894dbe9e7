/*
 * Converts the squad object nested in SquadInvitationFrag, made of a public id, a name and an
 * optional avatar, between JSON and Kotlin. fromJson fills locals by matching field names to their
 * index in RESPONSE_NAMES, then requires publicId and name. toJson writes all three fields in that
 * same order and passes the avatar to UrlAdapter2, wrapped as a nullable object.
 */
package app.graphql2

import i9.Adapter
import i9.CustomScalarAdapters
import i9.StringAdapter
import i9.nullable
import i9.obj
import m9.JsonReader
import m9.JsonWriter

object UserAdapter4 : Adapter<SquadInvitationFrag.Squad> {
    val RESPONSE_NAMES = listOf("publicId", "name", "avatar")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SquadInvitationFrag.Squad {
        var _publicId: String? = null
        var _name: String? = null
        var _avatar: SquadInvitationFrag.Avatar? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _publicId = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                1 -> _name = StringAdapter.fromJson(
                    reader,
                    customScalarAdapters
                )
                // nullable() lets a JSON null avatar through. _avatar also stays null if the field
                // is absent.
                2 -> _avatar = UrlAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // publicId and name are forced non-null, so an object missing either throws
        // NullPointerException here.
        return SquadInvitationFrag.Squad(
            publicId = _publicId!!,
            name = _name!!,
            avatar = _avatar
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SquadInvitationFrag.Squad
    ) {
        writer.name("publicId")
        StringAdapter.toJson(writer, customScalarAdapters, value.publicId)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("avatar")
        // Uses the same obj(false).nullable() chain as fromJson, so a null avatar is accepted when
        // writing.
        UrlAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
}
