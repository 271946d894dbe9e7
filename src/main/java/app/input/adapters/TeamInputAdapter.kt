/*
 * Serializes a SquadInput in which every field this adapter writes is Optional, so each key
 * appears only when its field is Present, and a fully Absent input yields no pairs at all. Each
 * branch writes its literal key and passes the Optional through a nullable adapter wrapped by
 * present(). String fields use NullableStringAdapter, and the three is-flags use
 * NullableBooleanAdapter. fromJson throws, so this adapter is write-only.
 */
package app.input.adapters

import app.inputs.SquadInput
import i9.Adapter
import i9.CustomScalarAdapters
import i9.NullableBooleanAdapter
import i9.NullableStringAdapter
import i9.d0_2 as Optional
import m9.JsonReader
import m9.JsonWriter
import i9.present

object TeamInputAdapter : Adapter<SquadInput> {
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SquadInput,
    ) {
        // An Absent publicId writes no key. A Present one holding null writes the key and hands
        // null to NullableStringAdapter, so the output differs from leaving the field out.
        if (value.publicId is Optional.Present) {
            writer.name("publicId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.publicId)
        }
        // name is optional here, unlike DranoVioInput, where it is always written.
        if (value.name is Optional.Present) {
            writer.name("name")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.name)
        }
        if (value.avatarId is Optional.Present) {
            writer.name("avatarId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.avatarId)
        }
        // The key is ownerId here but ownerID in ClubInputAdapter; both are literals, independent
        // of the property name.
        if (value.ownerId is Optional.Present) {
            writer.name("ownerId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.ownerId)
        }
        if (value.leagueId is Optional.Present) {
            writer.name("leagueId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.leagueId)
        }
        if (value.avatar is Optional.Present) {
            writer.name("avatar")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.avatar)
        }
        if (value.squadCategoryId is Optional.Present) {
            writer.name("squadCategoryId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.squadCategoryId)
        }
        // isPublic, isHide and isOfficial are the only boolean keys, and each is checked on its
        // own, so any subset of them can be sent.
        if (value.isPublic is Optional.Present) {
            writer.name("isPublic")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPublic)
        }
        if (value.isHide is Optional.Present) {
            writer.name("isHide")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isHide)
        }
        if (value.isOfficial is Optional.Present) {
            writer.name("isOfficial")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isOfficial)
        }
        if (value.color is Optional.Present) {
            writer.name("color")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.color)
        }
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SquadInput = throw IllegalStateException(
        "Input type used in output position"
    )
}
